package com.quadatro.core.data.db;

import com.quadatro.core.data.model.LocationNodeExt;
import com.quadatro.core.data.model.LocationNodePollExt;
import com.quadatro.core.data.model.surveySubjects.LocationNode;
import com.quadatro.core.data.model.surveySubjects.LocationNodeChanges;
import com.quadatro.core.data.model.surveySubjects.LocationNodePoll;
import com.quadatro.core.data.model.surveySubjects.LocationNodePollChanges;

import java.util.List;

import io.reactivex.Single;

/**
 * Nodes, their polls and the changes to each are written through separate methods; reads come back
 * as the Ext types.
 */
public interface LocationNodeDao {
    Single<LocationNodeExt> observeNodeExt(long id);

    /**
     * A poll is addressed by the pair of node id and poll id, here and in getPollExt.
     */
    Single<LocationNodePollExt> observePoll(long nodeId, long pollId);

    LocationNodeExt getNodeExtById(long nodeId);

    List<Long> getAllNodeIds();

    void deleteNodesByIds(List<Long> keepIds);

    List<LocationNodePollExt> getPollsForNode(long nodeId);

    LocationNodePollExt getPollExt(long nodeId, long id);

    List<LocationNodePollExt> getAllPollExts();

    List<LocationNodePollChanges> getAllPollChanges();

    long insertNode(LocationNode n);

    void updateNode(LocationNode n);

    void upsertPoll(LocationNodePoll p);

    void updatePoll(LocationNodePoll p);

    long insertPollChanges(LocationNodePollChanges ch);

    void updatePollChanges(LocationNodePollChanges ch);

    void updateNodeChanges(LocationNodeChanges ch);

    void deleteNode(LocationNode n);

    void deletePoll(LocationNodePoll p);

    void deletePollChanges(LocationNodePollChanges ch);

    /** getPollExt under the name the upload tasks call it by. */
    default LocationNodePollExt getLocationNodePollExt(long taskId, long nodeId) {
        return getPollExt(nodeId, taskId);
    }

    // The sync's view of the pending node poll changes: their ids, and deleting those it found stale.
    default List<Long> getChangeIds() {
        List<Long> ids = new java.util.ArrayList<>();
        for (LocationNodePollChanges changes : getAllPollChanges()) ids.add(changes.getId());
        return ids;
    }

    default void deleteByIds(List<Long> ids) {
        for (LocationNodePollChanges changes : getAllPollChanges()) {
            if (ids.contains(changes.getId())) deletePollChanges(changes);
        }
    }

    /** Stores a node poll's changes: updated when a changes row with that id stands, else inserted. */
    default void put(LocationNodePollChanges changes) {
        for (LocationNodePollChanges stored : getAllPollChanges()) {
            if (stored.getId() == changes.getId()) {
                updatePollChanges(changes);
                return;
            }
        }
        insertPollChanges(changes);
    }

    /** Updates the node, or inserts it when it is not stored yet (in one transaction). */
    void updateOrInsertNode(LocationNode node);
}
