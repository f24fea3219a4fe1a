package com.quadatro.orgovik.features.polls.presentation.view

import io.reactivex.CompletableEmitter
import io.reactivex.functions.Action

/**
 * Ends the Completable created by ReleasePollSubscriber once saving finishes.
 * Completes the wrapped emitter each time the action runs.
 */
internal class FlatPollCompleteAction(private val emitter: CompletableEmitter) : () -> Unit, Action {
    override fun invoke() {
        emitter.onComplete()
    }

    override fun run()
    {
        emitter.onComplete()
    }

}
