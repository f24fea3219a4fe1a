/*
 * Writes the change-history record for data under its derived history type with entityId and
 * localId as keys, in that order, replacing whatever was stored under them. Any found record is
 * deleted, updated and reinserted; a missing one is created with the current time.
 */
package com.quadatro.orgovik.workers

import com.quadatro.core.data.model.ChangesHistory
import com.quadatro.core.data.model.ChangesHistoryType
import com.quadatro.core.global.data.ChangesHistoryTrackerRepository
import com.quadatro.orgovik.AppUtils
import java.io.Serializable

internal class RecordChangeHistoryForLocalEntityTask(
    private val repository: ChangesHistoryTrackerRepository,
    historyType: ChangesHistoryType,
    private val data: Serializable,
    id: Long?,
    val entityId: String,
    val localId: String,
    private val uploadEndpoint: String,
): Runnable {
    override fun run() {
        var temp = repository.database.getChangesDao().findChangesHistory(
            ChangesHistoryType.asHistoryType(data),
            entityId,
            localId
        )
        // The stored record's own type and keys select the row to delete.
        if (temp != null) {
            repository.database.getChangesDao().deleteChangesHistory(temp!!.type, temp!!.entityId, temp!!.entityLocalId)
        }
        temp =temp ?: ChangesHistory(
            entityId,
            localId,
            ChangesHistoryType.asHistoryType(data),
            repository.serializeChanges(data),
            System.currentTimeMillis(),
            null,
            null
        )
        AppUtils.markHistoryUploaded(temp!!, entityId)
        temp!!.uploadEndpoint = uploadEndpoint
        // Serialized again here so an existing record picks up the current data.
        temp!!.payload = repository.serializeChanges(data)
        repository.database.getChangesDao().insertChangesHistory(temp!!)
    }
}
