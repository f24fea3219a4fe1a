/*
 * Keeps one change-history record for data, found by the history type derived from data with
 * localId and entityId as keys in that order. When found it is deleted, refreshed with the
 * endpoint and current payload, and inserted again; when absent a new one is built.
 */
package com.quadatro.orgovik.workers

import com.quadatro.core.data.model.ChangesHistory
import com.quadatro.core.data.model.ChangesHistoryType
import com.quadatro.core.global.data.ChangesHistoryTrackerRepository
import com.quadatro.orgovik.AppUtils
import java.io.Serializable

internal class RecordChangeHistoryTask(
    private val repository: ChangesHistoryTrackerRepository,
    historyType: ChangesHistoryType,
    private val data: Serializable,
    id: Long?,
    private val localId: String,
    private val entityId: String,
    private val uploadEndpoint: String,
): Runnable {
    override fun run() {
        var temp = repository.database.getChangesDao().findChangesHistory(
            ChangesHistoryType.asHistoryType(data),
            localId,
            entityId
        )
        // The row is deleted by the found record's own type and keys.
        if (temp != null) {
            repository.database.getChangesDao().deleteChangesHistory(temp!!.type, temp!!.entityId, temp!!.entityLocalId)
        }
        temp = temp ?: ChangesHistory(
            localId,
            entityId,
            ChangesHistoryType.asHistoryType(data),
            repository.serializeChanges(data),
            System.currentTimeMillis(),
            null,
            null
        )
        // Marking, endpoint and payload are all set before the insert persists them.
        AppUtils.markHistoryUploaded(temp!!, localId)
        temp!!.uploadEndpoint = uploadEndpoint
        temp!!.payload = repository.serializeChanges(data)
        repository.database.getChangesDao().insertChangesHistory(temp!!)
    }
}
