/*
 * Stores a change so it can be uploaded later. run looks up the history entry by the type derived
 * from changes, entityId and entityLocalId, or else creates a fresh one stamped with the current
 * time. It then assigns the endpoint and a newly serialized payload and writes it back.
 */
package com.quadatro.orgovik.workers

import com.quadatro.core.data.model.ChangesHistory
import com.quadatro.core.data.model.ChangesHistoryType
import com.quadatro.core.global.data.ChangesHistoryTrackerRepository
import com.quadatro.orgovik.AppUtils
import java.io.Serializable

class StringIdUploadTaskF(
    private val repository: ChangesHistoryTrackerRepository,
    type: ChangesHistoryType?,
    private val changes: Serializable,
    numericId: Long?,
    private val entityId: String,
    private val entityLocalId: String,
    private val uploadEndpoint: String,
): Runnable {
    /**
     * The type derived from changes, together with entityId and entityLocalId, keys both the
     * lookup and any newly built entry.
     */
    override fun run() {
        // A pending entry for the same entity is removed and stored again with the new payload
        val history = repository.database.changesHistoryDatabase().findChangesHistory(ChangesHistoryType.asHistoryType(changes), entityId, entityLocalId)?.let {
            repository.database.changesHistoryDatabase().deleteChangesHistory(it.type, it.entityId, it.entityLocalId)
            // The found record is returned as it is, so it keeps its stored fields; only the
            // endpoint and payload below are replaced.
            it
        } ?: ChangesHistory(entityId, entityLocalId, ChangesHistoryType.asHistoryType(changes), repository.serializeChanges(changes), System.currentTimeMillis(), null, null)
        AppUtils.markHistoryUploaded(history, entityId)

        history.uploadEndpoint = uploadEndpoint
        history.payload = repository.serializeChanges(changes)
        repository.database.changesHistoryDatabase().insertChangesHistory(history)
    }
}
