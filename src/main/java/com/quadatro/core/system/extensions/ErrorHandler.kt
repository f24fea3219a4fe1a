package com.quadatro.core.system.extensions

import crash.CrashReporter

/** Records a failure that the caller goes on past, as the sync's own catch blocks do. */
object ErrorHandler {
    fun handle(error: Throwable) {
        CrashReporter.getInstance().recordException(error)
        error.printStackTrace()
    }
}
