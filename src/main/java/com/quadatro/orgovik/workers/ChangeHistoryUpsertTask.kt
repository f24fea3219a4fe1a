/*
 * Finds the change-history row by the type derived from serializable, entityId and entityLocalId,
 * and deletes it if present, otherwise builds a new row. The row is then marked through
 * AppUtils.markHistoryUploaded with entityId, given the upload endpoint and a newly serialized
 * payload, and inserted. Every step runs synchronously in run, and the insert comes last so that
 * it stores all of these changes.
 */
package com.quadatro.orgovik.workers

import com.quadatro.core.data.model.ChangesHistory
import com.quadatro.core.data.model.ChangesHistoryType
import com.quadatro.core.global.data.ChangesHistoryTrackerRepository
import com.quadatro.orgovik.AppUtils
import java.io.Serializable

class ChangeHistoryUpsertTask(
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
                // Deletes using the found row's stored key, before its fields are modified.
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

        // A reused row otherwise keeps its old payload, so it is serialized again here.
        changeHistory.payload = repository.serializeChanges(serializable)

        repository.database.getChangesHistoryDatabase().insertChangesHistory(changeHistory)
    }
}
