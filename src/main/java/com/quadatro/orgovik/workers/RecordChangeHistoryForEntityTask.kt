/*
 * Stores one change-history record for data, keyed by the history type derived from data plus
 * entityId and localId in that order, replacing any stored one. A found record is deleted, then
 * refreshed and inserted again; otherwise a new record is built.
 */
package com.quadatro.orgovik.workers

import com.quadatro.core.data.model.ChangesHistory
import com.quadatro.core.data.model.ChangesHistoryType
import com.quadatro.core.global.data.ChangesHistoryTrackerRepository
import com.quadatro.orgovik.AppUtils
import java.io.Serializable

internal class RecordChangeHistoryForEntityTask(
    private val repository: ChangesHistoryTrackerRepository,
    uploadType: ChangesHistoryType,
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
        // The found row is removed by its own stored type and keys before reinsertion.
        if (temp != null) {
            repository.database.getChangesDao().deleteChangesHistory(temp!!.type, temp!!.entityId, temp!!.entityLocalId)
        }
        // Only a new record takes the current time; a found record keeps its own.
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
        temp!!.payload = repository.serializeChanges(data)
        repository.database.getChangesDao().insertChangesHistory(temp!!)
    }
}
