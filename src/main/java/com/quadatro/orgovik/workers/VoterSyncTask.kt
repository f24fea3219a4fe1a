/*
 * Applies a voter sync batch to the database in three passes: inserts, updates and then deletions.
 * Each pass works in chunks and posts progress before each chunk.
 */
package com.quadatro.orgovik.workers

import com.quadatro.core.data.model.surveySubjects.VoterUpdateObjectBySync
import com.quadatro.core.data.model.surveySubjects.VoterUpdateObjectBySync.Companion.asInsert
import com.quadatro.orgovik.system.extensions.postProgress

class VoterSyncTask(
    val updates: List<VoterUpdateObjectBySync>?,
    val removedIds: Set<Long>,
    val existingIds: Set<Long>,
    val worker: SyncWorker
) : Runnable {
    override fun run() {
        // Updates whose id is in existingIds go to the insert pass and the rest to the update
        // pass; null updates skip both passes.
        val sorted = updates?.filter { existingIds.contains(it.id) } ?: mutableListOf()
        // Chunks hold 2000 rows, so 4500 inserts run as chunks 0, 1 and 2 holding 2000, 2000 and
        // 500.
        sorted.chunked(2000).forEachIndexed { index, list ->
            worker.postProgress(step = ChunkProgressStep(index))
            worker.database.voterDao().insertVotersFromSync(*list.map { it.asInsert() }.toTypedArray())
        }

        val updateSorted = updates?.filter { !existingIds.contains(it.id) } ?: mutableListOf()
        updateSorted.chunked(2000).forEachIndexed { index, list ->
            worker.postProgress(step = ChunkProgressStep(index))
            worker.database.voterDao().updateVotersFromSync(*list.toTypedArray())
        }

        // Removals use chunks of 700, and each chunk deletes those voters and then their poll
        // changes.
        removedIds.chunked(700).forEachIndexed { index, list ->
            worker.postProgress(step = ChunkProgressStep(index))
            worker.database.voterDao().deleteVotersByIds(list)
            worker.database.voterDao().deleteVoterPollChangesByIds(list)
        }
    }
}
