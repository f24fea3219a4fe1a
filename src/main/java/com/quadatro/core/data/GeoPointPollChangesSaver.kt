package com.quadatro.core.data

import com.quadatro.core.data.model.ChangesHistory
import com.quadatro.core.data.model.ChangesHistoryType
import com.quadatro.core.data.model.surveySubjects.GeoPointPollChanges
import com.quadatro.orgovik.features.territories.data.GeoPointRepository

/**
 * Stores a geo point poll's changes: updates the changes row the point already has in the task,
 * else inserts one, and records the change in the history first (held with GeoPointRepository).
 */
class GeoPointPollChangesSaver(
    private val repository: GeoPointRepository,
    private val changes: GeoPointPollChanges
) : Runnable {
    override fun run() {
        val dao = repository.database.geoPointPollDao()
        val tracker = repository.changesHistory
        val type = ChangesHistoryType.asHistoryType(changes)
        tracker.database.changesHistoryDao().insert(
            ChangesHistory(
                changes.id.toString(), changes.geoPointId.toString(), type, tracker.serializeChanges(changes),
                System.currentTimeMillis(), null, tracker.changesHistoryKey(changes, type)
            )
        )
        if (dao.getExtByIds(changes.taskId, changes.geoPointId)?.changes != null) {
            dao.updatePollChanges(changes)
        } else {
            dao.insertPollChanges(changes)
        }
    }
}
