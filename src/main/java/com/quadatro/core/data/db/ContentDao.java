/*
 * Data access contract for Content: plain and id-returning inserts, update, delete, lookup by id,
 * a full list, and an RxJava Flowable of the full list.
 */
package com.quadatro.core.data.db;

import com.quadatro.core.data.model.Content;

import java.util.List;

public interface ContentDao {
    void insert(Content content);

    long insertAndGetId(Content content);

    void delete(Content content);

    io.reactivex.Flowable<List<Content>> observeAll();

    List<Content> getAll();

    Content getById(long id);

    void update(Content content);
}
