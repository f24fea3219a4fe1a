package com.quadatro.core.data.db;

import com.quadatro.core.data.model.OtherExt;
import com.quadatro.core.data.model.OtherPollExt;
import com.quadatro.core.data.model.surveySubjects.Other;
import com.quadatro.core.data.model.surveySubjects.OtherChanges;
import com.quadatro.core.data.model.surveySubjects.OtherPoll;
import com.quadatro.core.data.model.surveySubjects.OtherPollChanges;

import java.util.List;

/**
 * Does not extend BaseDao, unlike GeoPointPollDao, so every insert, update and delete is declared
 * here.
 */
public interface OtherPollDao {

  io.reactivex.Single<OtherPollExt> getPollsObservableByParent(long pollKey);

  OtherExt getOtherById(long id);

  void insertOther(Other other);

  void updateOther(Other other);

  void deleteOther(Other other);

  /** Updates the row, then inserts it, in one transaction. */
  void upsertOther(Other other);

  /**
   * Returns a long where insertOther returns nothing. Callers that need the result use this one.
   */
  long insertOtherReturningId(Other other);

  List<OtherPollExt> getAllPolls();

  List<OtherPollExt> getPollsByParent(long parentId);

  OtherPollExt getPollByIds(long parentId, long id);

  List<Long> getAllIds();

  void insertPoll(OtherPoll poll);

  long insertPollReturningId(OtherPoll poll);

  void updatePoll(OtherPoll poll);

  void deletePoll(OtherPoll poll);

  void deleteByIds(List<Long> ids);

  io.reactivex.Single<OtherExt> getOtherObservable(long id);


  List<OtherExt> getAllOthers();

  List<OtherPollExt> getAllPollsExt();


  List<OtherPollChanges> getAllPollChanges();

  /**
   * Returns a long, while the other changes writes in this interface return nothing.
   */
  long insertPollChanges(OtherPollChanges otherPollChanges);

  void updatePollChanges(OtherPollChanges otherPollChanges);

  void deletePollChanges(OtherPollChanges otherPollChanges);

  void updateOtherChanges(OtherChanges otherChanges);

  /** The ids of the pending other poll changes (the sync keeps or deletes them). */
  default List<Long> getChangeIds() {
    List<Long> ids = new java.util.ArrayList<>();
    for (OtherPollChanges changes : getAllPollChanges()) ids.add(changes.getId());
    return ids;
  }

  /** The pending changes of a poll, as the sync replaces them: deleted. */
  default void delete(OtherPollChanges changes) {
    deletePollChanges(changes);
  }

  /** The replacing changes of a poll, as the sync stores them. */
  default void insert(OtherPollChanges changes) {
    insertPollChanges(changes);
  }
}
