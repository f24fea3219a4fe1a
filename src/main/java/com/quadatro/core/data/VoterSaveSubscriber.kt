/*
 * Queues a voter upload through the repository and completes at once; a null pollId is passed on
 * unchanged.
 */
package com.quadatro.core.data

import io.reactivex.CompletableEmitter
import io.reactivex.CompletableOnSubscribe

class VoterSaveSubscriber(
    val repository: DataRepository,
    val pollId: Long?,
    val voterId: Long,
    val token: String
) : CompletableOnSubscribe {
    override fun subscribe(emitter: CompletableEmitter) {
        repository.enqueueVoterUpload(pollId, voterId, token)
        emitter.onComplete()
    }
}
