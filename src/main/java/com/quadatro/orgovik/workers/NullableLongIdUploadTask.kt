/*
 * Stores a change so it can be uploaded later. run looks up the stored history entry for the
 * change's type, id and local id, or else builds a new entry stamped with the current time. It
 * then sets the endpoint and a freshly serialized payload and inserts the entry.
 */
package com.quadatro.orgovik.workers

import com.quadatro.core.data.model.ChangesHistory
import com.quadatro.core.data.model.ChangesHistoryType
import com.quadatro.core.global.data.ChangesHistoryTrackerRepository
import com.quadatro.orgovik.AppUtils
import java.io.Serializable

class NullableLongIdUploadTask(
    private val repository: ChangesHistoryTrackerRepository,
    type: ChangesHistoryType?,
    private val changes: Serializable,
    private val numericId: Long?,
    private val entityId: String,
    private val entityLocalId: String,
    private val uploadEndpoint: String,
): Runnable {
    /**
     * When numericId is present, its decimal string (for example 42 becomes "42") replaces
     * entityId as the lookup id. The type is always derived from changes.
     */
    override fun run() {
        // A pending entry for the same entity is removed and stored again with the new payload
        val history = repository.database.changesHistoryDatabase().findChangesHistory(ChangesHistoryType.asHistoryType(changes), numericId?.toString() ?: entityId, entityLocalId)?.let {
            repository.database.changesHistoryDatabase().deleteChangesHistory(it.type, it.entityId, it.entityLocalId)
            it
        } ?: ChangesHistory(entityId, entityLocalId, ChangesHistoryType.asHistoryType(changes), repository.serializeChanges(changes), System.currentTimeMillis(), null, null)
        AppUtils.markHistoryUploaded(history, entityId)

        history.uploadEndpoint = uploadEndpoint
        history.payload = repository.serializeChanges(changes)
        // For a reused entry the delete has already run, so a throw from serializeChanges or from
        // this insert leaves no stored entry.
        repository.database.changesHistoryDatabase().insertChangesHistory(history)
    }
}
