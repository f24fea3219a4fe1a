/*
 * Saves a voter's poll changes as a Completable. The local voter id is mapped and written into the
 * changes, then VoterPollChangesSaver stores them for the given poll inside one database
 * transaction.
 */
package com.quadatro.core.data

import com.quadatro.core.data.model.surveySubjects.VoterPollChanges
import com.quadatro.orgovik.App
import com.quadatro.orgovik.workers.FileUploadWorker
import com.quadatro.orgovik.workers.IdMapper
import com.quadatro.orgovik.workers.UploadWorker
import io.reactivex.CompletableEmitter
import io.reactivex.CompletableOnSubscribe

class VoterPollUploadSubscriber (
    val localVoterId: Long,
    val voterChanges: VoterPollChanges,
    val repository: DataRepository,
    val pollId: Long
) : CompletableOnSubscribe {

    override fun subscribe(emitter: CompletableEmitter) {
        try {
            val voterId = IdMapper.toVoterId(localVoterId);
            voterChanges.voterId = voterId;
            repository.database.runInTransaction(
                VoterPollChangesSaver(repository,pollId, voterId,voterChanges)
            );
        } catch (e: Exception) {
            emitter.onError(e);
        }
        emitter.onComplete();

        // Unlike the flat variant, both upload workers are queued on every subscription, including
        // when saving threw.
        UploadWorker.enqueueUpload();
        FileUploadWorker.enqueueUpload(App.getInstance().applicationContext);
    }
}
