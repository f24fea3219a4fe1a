package com.test.viewtracker.policy

/**
 * Shared singleton callback; the Boolean argument is ignored.
 */
internal object SessionLogEventAfterLambda : (Boolean) -> Unit {

    // Nothing to do after a session event has been logged.
    override fun invoke(p1: Boolean) {
    }
}
