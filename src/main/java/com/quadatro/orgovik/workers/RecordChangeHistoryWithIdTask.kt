package com.quadatro.orgovik.workers

import com.quadatro.core.data.model.ChangesHistory
import com.quadatro.core.data.model.ChangesHistoryType
import com.quadatro.core.global.data.ChangesHistoryTrackerRepository
import com.quadatro.orgovik.AppUtils
import java.io.Serializable

/**
 * Like the other history tasks, except the lookup key can come from the numeric id.
 */
internal class RecordChangeHistoryWithIdTask(
    private val repository: ChangesHistoryTrackerRepository,
    historyType: ChangesHistoryType,
    private val data: Serializable,
    private val id: Long?,
    private val localId: String,
    private val entityId: String,
    private val uploadEndpoint: String,
): Runnable {
    override fun run() {
        // The numeric id, when present, takes the place of the string id in the lookup
        var temp = repository.database.getChangesDao().findChangesHistory(
            ChangesHistoryType.asHistoryType(data),
            id?.toString() ?: localId,
            entityId
        )
        // The matched row is deleted so the insert below replaces it rather than adding a second
        // one.
        if (temp != null) {
            repository.database.getChangesDao().deleteChangesHistory(temp!!.type, temp!!.entityId, temp!!.entityLocalId)
        }
        // A new record stores the same key used in the lookup above, so a later lookup finds it.
        temp =  temp ?: ChangesHistory(
            id?.toString() ?: localId,
            entityId,
            ChangesHistoryType.asHistoryType(data),
            repository.serializeChanges(data),
            System.currentTimeMillis(),
            null,
            null
        )
        AppUtils.markHistoryUploaded(temp!!, id?.toString() ?: localId)
        temp!!.uploadEndpoint = uploadEndpoint
        // The payload is refreshed from data even when the record already existed.
        temp!!.payload = repository.serializeChanges(data)
        repository.database.getChangesDao().insertChangesHistory(temp!!)
    }
}
