package com.quadatro.core.data.db;

import com.quadatro.core.data.model.FlatExt;
import com.quadatro.core.data.model.FlatPollExt;
import com.quadatro.core.data.model.surveySubjects.Flat;
import com.quadatro.core.data.model.surveySubjects.FlatChanges;
import com.quadatro.core.data.model.surveySubjects.FlatPoll;
import com.quadatro.core.data.model.surveySubjects.FlatPollChanges;

import kotlinx.coroutines.flow.Flow;

import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.List;

/**
 * Flat and flat-poll data access. The same lookup comes in several forms: plain values, Flow
 * streams, and Flowable or Single results, so callers pick the form that fits them.
 */
public interface FlatDao {
  FlatExt getFlatById(long id);

  /**
   * A flat is found within a poll by its name, so a name is only matched within that poll's flats.
   */
  Flat getFlat(long pollId, String name);

  Flowable<FlatExt> observeFlat(long pollId, String name);

  FlatExt getFlatExt(long pollId, String name);

  List<Long> getFlatIds();

  Flow<FlatExt> observeFlatByName(String name);

  Single<FlatExt> fetchFlat(long pollId, String name);

  Flow<List<FlatPollExt>> observeFlatPollsByIds(long pollId, List<Long> ids);

  Flowable<List<FlatPollExt>> fetchFlatPolls(long pollId, List<Long> ids);

  Flow<FlatExt> observeFlatSingle(long pollId, String name);

  Flowable<List<FlatExt>> observeFlats(long pollId);

  Flow<List<FlatExt>> observeFlatList(long pollId);

  long insertFlat(Flat flat);

  void updateFlat(Flat flat);

  void updateFlatChanges(FlatChanges flatChanges);

  List<FlatPollExt> getAllFlatPolls();

  FlatPollExt getFlatPoll(long pollId, long id);

  Flow<FlatPollExt> observeFlatPoll(long pollId, long id);

  Flowable<List<FlatPollExt>> observeFlatPollList(long id, long flatId);

  /**
   * Not the same as the no-argument getAllFlatPolls: this one is narrowed by id.
   */
  List<FlatPollExt> getAllFlatPolls(long id);

  Flow<List<FlatPollExt>> fetchFlatPollList(long id, long flatId);

  long addFlatPoll(FlatPoll flatPoll);

  void replaceFlat(Flat flat);

  /**
   * Removes every flat in the given list in one call.
   */
  void deleteFlatsByIds(List<Long> id);

  void deleteFlat(Flat flat);

  void deleteFlatPoll(FlatPoll flatPoll);

  void insertFlatPoll(FlatPoll flatPoll);

  /**
   * Returns a long from the insert, unlike saveFlatPollChanges, which returns nothing.
   */
  long insertFlatPollChanges(FlatPollChanges flatPollChanges);

  /** Stores a flat's changes row (updateFlatChanges rewrites an existing one). */
  long insertFlatChanges(FlatChanges flatChanges);

  List<FlatPollChanges> getAllFlatPollChanges();

  void deleteFlatPollChanges(FlatPollChanges flatPollChanges);

  void saveFlatPollChanges(FlatPollChanges flatPollChanges);

  void insertFlatExt(FlatExt flatExt);

    /** The flats of a house location. */
    Flowable<List<FlatExt>> getByHouse(long houseId);

  /** The polls of one flat (in any task), each with its pending changes. */
  default List<FlatPollExt> getFlatPollsForFlat(long flatId) {
    List<FlatPollExt> result = new java.util.ArrayList<>();
    for (FlatPollExt ext : getAllFlatPolls()) {
      if (ext.flatPoll.getFlatId() == flatId) result.add(ext);
    }
    return result;
  }

  /** getFlatPoll under the name the upload tasks call it by. */
  default FlatPollExt getFlatPollExt(long taskId, long flatId) {
    return getFlatPoll(taskId, flatId);
  }

  // The sync's view of the pending poll changes: their ids, and deleting those it found stale.
  default List<Long> getChangeIds() {
    List<Long> ids = new java.util.ArrayList<>();
    for (FlatPollChanges changes : getAllFlatPollChanges()) ids.add(changes.getId());
    return ids;
  }

  default void deleteByIds(List<Long> ids) {
    for (FlatPollChanges changes : getAllFlatPollChanges()) {
      if (ids.contains(changes.getId())) deleteFlatPollChanges(changes);
    }
  }

  /** The flats of the house (parent location) among the given ids. */
  default Single<List<FlatExt>> getByParentAndIds(long parentId, List<Long> ids) {
    return getByHouse(parentId).firstOrError().map(flats -> {
      List<FlatExt> result = new java.util.ArrayList<>();
      for (FlatExt ext : flats) if (ids.contains(ext.getFlat().getId())) result.add(ext);
      return result;
    });
  }

  /** observeFlatPollsByIds under the name FlatPollExtByIdsFlow calls it by. */
  default Flow<List<FlatPollExt>> observeFlatPolls(long taskId, List<Long> ids) {
    return observeFlatPollsByIds(taskId, ids);
  }

  /** The pending changes of a flat poll, as the sync replaces them: deleted. */
  default void delete(FlatPollChanges changes) {
    deleteFlatPollChanges(changes);
  }

  /** The replacing changes of a flat poll, as the sync stores them. */
  default void insert(FlatPollChanges changes) {
    insertFlatPollChanges(changes);
  }
}
