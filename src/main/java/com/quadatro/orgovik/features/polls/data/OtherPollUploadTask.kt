/*
 * Acts as the source of a Completable that stores other-poll changes and then starts the uploads.
 * It first maps otherId through IdMapper, then writes the changes in one database transaction
 * through DispatchRunnable. After that it completes the emitter and wakes both upload workers.
 */
package com.quadatro.orgovik.features.polls.data

import com.quadatro.core.data.model.surveySubjects.OtherPollChanges
import com.quadatro.orgovik.App
import com.quadatro.orgovik.workers.FileUploadWorker
import com.quadatro.orgovik.workers.IdMapper
import com.quadatro.orgovik.workers.UploadWorker
import app.dispatch.DispatchRunnable
import io.reactivex.CompletableEmitter
import io.reactivex.CompletableOnSubscribe

class OtherPollUploadTask(
	val changes: OtherPollChanges,
	val repository: PollDataStore
) : CompletableOnSubscribe {

	override fun subscribe(emitter: CompletableEmitter) {
		try {
			changes.otherId = IdMapper.toOtherId(changes.otherId)
			repository.database.runInTransaction(DispatchRunnable(repository, changes, 2))
		} catch (e: Exception) {
			emitter.onError(e)
		}
		emitter.onComplete()
		UploadWorker.requestUpload()
		FileUploadWorker.enqueueUpload(App.getInstance().applicationContext)
	}
}
