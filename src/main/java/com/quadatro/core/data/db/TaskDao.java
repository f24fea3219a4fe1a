/*
 * Adds Task reads to the inherited varargs writes: by id, as a full list, and as an RxJava stream.
 */
package com.quadatro.core.data.db;

import com.quadatro.core.data.model.Task;

import java.util.List;

public interface TaskDao extends BaseDao<Task> {

    Task getById(long id);

    List<Task> getAll();

    io.reactivex.Flowable<List<Task>> observeAll();

}
