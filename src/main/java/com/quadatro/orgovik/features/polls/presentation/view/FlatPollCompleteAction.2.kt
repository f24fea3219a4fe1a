package com.quadatro.orgovik.features.polls.presentation.view

import io.reactivex.CompletableEmitter
import io.reactivex.functions.Action

/**
 * Completes the wrapped emitter each time the action runs.
 */
class FlatPollCompleteAction(
    private val emitter: CompletableEmitter
): Action
{
    override fun run()
    {
        emitter.onComplete()
    }

}
