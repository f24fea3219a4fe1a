package com.quadatro.core.data.db;

import com.quadatro.core.data.model.FullTask;
import com.quadatro.core.data.model.FullTaskChanges;
import com.quadatro.core.data.model.FullTaskCommentsUpdate;
import com.quadatro.core.data.model.FullTaskExt;

import java.util.List;

import io.reactivex.Completable;
import io.reactivex.Flowable;

/**
 * Tasks and their change records are written through separate methods. Reads return either bare
 * tasks or the Ext form.
 */
public interface FullTaskDao {
    long insertTask(FullTask task);

    long insertChanges(FullTaskChanges ft);

    void updateChanges(FullTaskChanges ft);

    void replaceChanges(FullTaskChanges ch);

    Flowable<List<FullTask>> observeAll();

    List<FullTaskExt> getAllExt();

    Flowable<FullTask> observeById(long id);

    List<FullTaskExt> getAllTaskExts();

    Flowable<FullTaskExt> observeExtById(long id);

    FullTask getTaskById(long id);

    void updateTask(FullTask task);

    void deleteById(long id);

    Completable updateComments(FullTaskCommentsUpdate update);

    /** The task's poll columns (those of its geo points and other subjects), as the task changes. */
    default Flowable<List<com.quadatro.core.data.model.ColumnStructure>> getAll(long taskId) {
        return observeById(taskId).map(task -> task.getColumns() != null
                ? task.getColumns() : java.util.Collections.<com.quadatro.core.data.model.ColumnStructure>emptyList());
    }
}
