/*
 * Rebuilds the change-history row keyed by the type derived from serializable, entityId and
 * entityLocalId. Any existing row is deleted and later inserted again, or else a new row is built.
 * In both cases it is marked through AppUtils.markHistoryUploaded with entityId, given the upload
 * endpoint and a fresh payload before the insert. The localEntityId argument plays no part in the
 * key, so rows are always matched by entityId.
 */
package com.quadatro.orgovik.workers

import com.quadatro.core.data.model.ChangesHistory
import com.quadatro.core.data.model.ChangesHistoryType
import com.quadatro.core.global.data.ChangesHistoryTrackerRepository
import com.quadatro.orgovik.AppUtils
import java.io.Serializable

class ChangeHistoryUpsertRetryTask(
    private val repository: ChangesHistoryTrackerRepository,
    type: ChangesHistoryType,
    private val serializable: Serializable,
    localEntityId: Long?,
    private val entityId: String,
    private val entityLocalId: String,
    private val uploadEndpoint: String
) :
    Runnable {

    override fun run() {
        // 1. Get existing or create new
        val changeHistory = let {
            val existing = repository.database.getChangesHistoryDatabase().findChangesHistory(
                ChangesHistoryType.asHistoryType(serializable),
                entityId,
                entityLocalId
            )

            if (existing != null) {
                // Deletes using the row's own stored key, before any of its fields are changed.
                repository.database.getChangesHistoryDatabase().deleteChangesHistory(
                    existing.type,
                    existing.entityId,
                    existing.entityLocalId
                )
            }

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

        AppUtils.markHistoryUploaded(changeHistory, entityId)
        changeHistory.uploadEndpoint = uploadEndpoint

        // Replaces a reused row's payload with the current serialization of serializable.
        changeHistory.payload = repository.serializeChanges(serializable)

        repository.database.getChangesHistoryDatabase().insertChangesHistory(changeHistory)
    }
}
