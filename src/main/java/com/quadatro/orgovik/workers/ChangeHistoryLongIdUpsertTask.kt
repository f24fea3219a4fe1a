/*
 * Rebuilds the change-history row for one entity. It looks the row up by type, id and local id,
 * deletes any match, then inserts that row, or a new one, after marking it through
 * AppUtils.markHistoryUploaded, setting the upload endpoint and storing a freshly serialized
 * payload. The id for the lookup and the marking is localEntityId as text when present, otherwise
 * entityId: localEntityId 42 gives "42", and null gives entityId. All database calls run in order
 * inside run, on whichever thread executes this Runnable.
 */
package com.quadatro.orgovik.workers

import com.quadatro.core.data.model.ChangesHistory
import com.quadatro.core.data.model.ChangesHistoryType
import com.quadatro.core.global.data.ChangesHistoryTrackerRepository
import com.quadatro.orgovik.AppUtils
import java.io.Serializable

class ChangeHistoryLongIdUpsertTask(
    private val repository: ChangesHistoryTrackerRepository,
    type: ChangesHistoryType,
    private val serializable: Serializable,
    private val localEntityId: Long?,
    private val entityId: String,
    private val entityLocalId: String,
    private val uploadEndpoint: String
) : Runnable {

    override fun run() {
        // 1. Get existing or create new
        val changeHistory = let {
            val existing = repository.database.getChangesHistoryDatabase().findChangesHistory(
                ChangesHistoryType.asHistoryType(serializable),
                localEntityId?.toString() ?: entityId,
                entityLocalId
            )

            if (existing != null) {
                // The match is removed before any field changes, and the same object is inserted
                // again at the end of run.
                repository.database.getChangesHistoryDatabase().deleteChangesHistory(
                    existing.type,
                    existing.entityId,
                    existing.entityLocalId
                )
            }

            // The row is marked below under the same key used for the lookup above.
            existing ?: ChangesHistory(
                entityId = entityId,
                entityLocalId = entityLocalId,
                type = ChangesHistoryType.asHistoryType(serializable),
                payload = repository.serializeChanges(serializable),
                createdAt = System.currentTimeMillis(),
                uploadEndpoint = null,
                uploadedAt = null
            )
        }

        AppUtils.markHistoryUploaded(changeHistory, localEntityId?.toString() ?: entityId)
        changeHistory.uploadEndpoint = uploadEndpoint

        // Serialized again so that a reused existing row also carries the current state of
        // serializable.
        changeHistory.payload = repository.serializeChanges(serializable)

        repository.database.getChangesHistoryDatabase().insertChangesHistory(changeHistory)
    }
}
