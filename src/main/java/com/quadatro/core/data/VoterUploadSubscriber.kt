/*
 * Saves voter changes in one database transaction as a Completable and can then schedule the data
 * upload worker. The id in changes is overwritten in place with its mapped voter id before the
 * transaction, so the saved record carries the mapped id.
 */
package com.quadatro.core.data

import androidx.room.DeferredAction
import com.quadatro.core.data.model.surveySubjects.VoterChanges
import com.quadatro.orgovik.workers.IdMapper
import com.quadatro.orgovik.workers.UploadWorker
import io.reactivex.CompletableEmitter
import io.reactivex.CompletableOnSubscribe

class VoterUploadSubscriber (
    val changes: VoterChanges,
    val repository: DataRepository,
    val uploadFiles: Boolean
) : CompletableOnSubscribe {
    override fun subscribe(emitter: CompletableEmitter) {
        try {
            changes.id =IdMapper.toVoterId(changes.id);
            repository.database.runInTransaction(
                DeferredAction(
                repository,
                changes,
                5
            )
            );
        } catch (e: Exception) {
            emitter.onError(e);
        }
        emitter.onComplete();
        // Only UploadWorker is queued here; the file upload worker is not.
        if (uploadFiles) {
            UploadWorker.enqueueUpload();
        }
    }
}
