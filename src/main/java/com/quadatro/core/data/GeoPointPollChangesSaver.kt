package com.quadatro.core.data

import com.quadatro.core.data.model.ChangesHistory
import com.quadatro.core.data.model.ChangesHistoryType
import com.quadatro.core.data.model.surveySubjects.GeoPointPollChanges
import com.quadatro.core.global.data.ChangesHistoryTrackerRepository
import com.quadatro.orgovik.features.territories.data.GeoPointRepository
import java.io.Serializable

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
        repository.changesHistory.recordChanges(changes.id, changes.geoPointId, changes)
        if (dao.getExtByIds(changes.taskId, changes.geoPointId)?.changes != null) {
            dao.updatePollChanges(changes)
        } else {
            dao.insertPollChanges(changes)
        }
    }
}

/** Records [changes] of the subject [subjectId] in the change history, stamped now (the poll savers' first step). */
fun <T : Serializable> ChangesHistoryTrackerRepository.recordChanges(id: Long, subjectId: Long, changes: T) {
    val type = ChangesHistoryType.asHistoryType(changes)
    database.changesHistoryDao().insert(
        ChangesHistory(
            id.toString(), subjectId.toString(), type, serializeChanges(changes),
            System.currentTimeMillis(), null, changesHistoryKey(changes, type)
        )
    )
}
