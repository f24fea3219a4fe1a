/*
 * Keeps a single change-history record per derived history type, localId and entityId, in that
 * order, rebuilding it on each run. A record that exists is deleted, given the endpoint and
 * current payload, and inserted again; if none exists, one is created first.
 */
package com.quadatro.orgovik.workers

import com.quadatro.core.data.model.ChangesHistory
import com.quadatro.core.data.model.ChangesHistoryType
import com.quadatro.core.global.data.ChangesHistoryTrackerRepository
import com.quadatro.orgovik.AppUtils
import java.io.Serializable

internal class RecordChangeHistoryForItemTask(
    private val repository: ChangesHistoryTrackerRepository,
    historyType: ChangesHistoryType,
    private val data: Serializable,
    id: Long?,
    val localId: String,
    val entityId: String,
    private val uploadEndpoint: String,
): Runnable {
    override fun run() {
        var temp = repository.database.getChangesDao().findChangesHistory(
            ChangesHistoryType.asHistoryType(data),
            localId,
            entityId
        )
        // Deletion goes by the found record's own stored type and keys.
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
        AppUtils.markHistoryUploaded(temp!!, localId)
        temp!!.uploadEndpoint = uploadEndpoint
        // Overwrites the payload so a reused record holds the current data.
        temp!!.payload = repository.serializeChanges(data)
        repository.database.getChangesDao().insertChangesHistory(temp!!)
    }
}
