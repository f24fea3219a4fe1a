package com.quadatro.orgovik.features.polls.presentation.view

import io.reactivex.CompletableEmitter

/**
 * Ends the Completable created by ReleasePollSubscriber once saving finishes.
 */
internal class FlatPollCompleteAction(private val emitter: CompletableEmitter) : () -> Unit {
    override fun invoke() {
        emitter.onComplete()
    }
}
