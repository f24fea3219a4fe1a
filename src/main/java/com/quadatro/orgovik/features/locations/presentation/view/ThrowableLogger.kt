/*
 * Prints a throwable's stack trace locally and reports its message together with the stack trace
 * as text through Tracker.logEvent.
 */
package com.quadatro.orgovik.features.locations.presentation.view

import com.test.viewtracker.api.Tracker

internal object ThrowableLogger : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        it.printStackTrace()
        Tracker.logEvent(strings.StringDecoder.decode(-1836805868940239L), "${it.message} ${it.stackTrace.contentToString()}")
    }
}
