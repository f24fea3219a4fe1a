/*
 * Saves a flat's poll changes locally as a Completable and can then schedule background uploads.
 * The local flat id is mapped and stored in the changes before the saver runs in one database
 * transaction.
 */
package com.quadatro.core.data

import com.quadatro.core.data.model.surveySubjects.FlatPollChanges
import com.quadatro.orgovik.App
import com.quadatro.orgovik.workers.FileUploadWorker
import com.quadatro.orgovik.workers.IdMapper
import com.quadatro.orgovik.workers.UploadWorker
import io.reactivex.CompletableEmitter
import io.reactivex.CompletableOnSubscribe

class FlatPollUploadSubscriber (
val localFlatId: Long,
val changes: FlatPollChanges,
val repository: DataRepository,
val uploadFiles: Boolean,
val createdAt: Long
) : CompletableOnSubscribe {
    override fun subscribe(emitter: CompletableEmitter) {
        try {
            val flatId = IdMapper.toFlatId(localFlatId)
            // The saver also gets the mapped id, so the changes and the saver agree on one flat
            // id.
            changes.flatId = flatId
            val task = FlatPollChangesSaver(repository, createdAt, flatId, changes)
            repository.database.runInTransaction(task)
        } catch (e: Exception) {
            emitter.onError(e)
        }
        emitter.onComplete()
        // When uploadFiles is set, both the data and the file upload workers are queued after the
        // emitter has signalled.
        if (uploadFiles) {
            UploadWorker.enqueueUpload()
            FileUploadWorker.enqueueUpload(App.getInstance().applicationContext);
        }
    }
}
