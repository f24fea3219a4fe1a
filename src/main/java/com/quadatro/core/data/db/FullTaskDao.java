package com.quadatro.core.data.db;

import com.quadatro.core.data.model.FullTask;
import com.quadatro.core.data.model.FullTaskChanges;
import com.quadatro.core.data.model.FullTaskCommentsUpdate;
import com.quadatro.core.data.model.FullTaskExt;

import java.util.List;

import reactive.Completion;
import reactive.ValueStream;

/**
 * Tasks and their change records are written through separate methods. Reads return either bare
 * tasks or the Ext form.
 */
public interface FullTaskDao {
    long insertTask(FullTask task);

    long insertChanges(FullTaskChanges ft);

    void updateChanges(FullTaskChanges ft);

    void replaceChanges(FullTaskChanges ch);

    ValueStream<List<FullTask>> observeAll();

    List<FullTaskExt> getAllExt();

    ValueStream<FullTask> observeById(long id);

    List<FullTaskExt> getAllTaskExts();

    ValueStream<FullTaskExt> observeExtById(long id);

    FullTask getTaskById(long id);

    void updateTask(FullTask task);

    void deleteById(long id);

    Completion updateComments(FullTaskCommentsUpdate update);
}
