package com.quadatro.core.data

import uh.CompletableEmitter
import uh.CompletableOnSubscribe

class VoterSaveSubscriber(
    val repository: DataRepository,
    val pollId: Long?,
    val voterId: Long,
    val token: String
) : CompletableOnSubscribe {
    override fun subscribe(emitter: CompletableEmitter) {
        // Completes as soon as the call returns; a null pollId is passed on unchanged.
        repository.enqueueVoterUpload(pollId, voterId, token)
        emitter.onComplete()
    }
}
