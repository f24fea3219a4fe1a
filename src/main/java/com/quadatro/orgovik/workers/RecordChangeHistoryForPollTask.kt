/*
 * Records changes to data in change history under the type derived from data and the keys localId
 * then entityId, keeping one record per key. An existing record is removed and reinserted with the
 * new endpoint and payload; without one, a fresh record is made.
 */
package com.quadatro.orgovik.workers

import com.quadatro.core.data.model.ChangesHistory
import com.quadatro.core.data.model.ChangesHistoryType
import com.quadatro.core.global.data.ChangesHistoryTrackerRepository
import com.quadatro.orgovik.AppUtils
import java.io.Serializable

internal class RecordChangeHistoryForPollTask(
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
        // Removes the found row by its stored type and keys.
        if (temp != null) {
            repository.database.getChangesDao().deleteChangesHistory(temp!!.type, temp!!.entityId, temp!!.entityLocalId)
        }
        // New records take the current time; found ones keep theirs.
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
        temp!!.payload = repository.serializeChanges(data)
        repository.database.getChangesDao().insertChangesHistory(temp!!)
    }
}
