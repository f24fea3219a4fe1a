/*
 * Declares the database access for geo point polls: reads of the extended poll rows, as plain
 * lists, single rows or Flowables, and writes of polls and their change records. The default
 * getAll forwards its arguments to getExtsByPollAndIds.
 */
package com.quadatro.core.data.db;

import com.quadatro.core.data.model.GeoPointPollExt;
import com.quadatro.core.data.model.surveySubjects.GeoPointPoll;
import com.quadatro.core.data.model.surveySubjects.GeoPointPollChanges;

import java.util.List;

public interface GeoPointPollDao extends BaseDao<GeoPointPoll> {
  List<GeoPointPollExt> getAllExts();

  /**
   * Takes one pollKey and a list of ids, and returns the extended rows as a Flowable of lists.
   */
  io.reactivex.Flowable<List<GeoPointPollExt>> getExtsByPollAndIds(long pollKey, List<Long> id);

  GeoPointPollExt getExtByIds(long pollKey, long id);

  io.reactivex.Flowable<GeoPointPollExt> getExtByIdsObservable(long pollKey, long id);

  void insertPollChanges(GeoPointPollChanges geoPointPollChanges);

  void insertPoll(GeoPointPoll geoPointPoll);

  void updatePollChanges(GeoPointPollChanges geoPointPollChanges);

  void updatePoll(GeoPointPoll geoPointPoll);

  void deletePollChanges(GeoPointPollChanges geoPointPollChanges);

  /** The task's polls of these points, under the callers' name. */
  default io.reactivex.Flowable<List<GeoPointPollExt>> getAll(long taskId, List<Long> ids) {
    // taskId is passed on as pollKey without change, so here a task id and a poll key must be the
    // same value.
    return getExtsByPollAndIds(taskId, ids);
  }
}
