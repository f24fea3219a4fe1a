package com.quadatro.orgovik.features.polls.presentation.view

import uh.CompletableEmitter
import yh.Action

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
