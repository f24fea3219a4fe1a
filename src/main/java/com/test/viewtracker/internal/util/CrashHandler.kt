package com.test.viewtracker.internal.util

/** Hands an uncaught exception to [logger], then to the handler that was there before. */
internal class CrashHandler(
    private val logger: (Throwable) -> Unit,
    private val defaultHandler: Thread.UncaughtExceptionHandler?
) : Thread.UncaughtExceptionHandler {
    override fun uncaughtException(t: Thread, e: Throwable) {
        runCatching { logger(e) }
        defaultHandler?.uncaughtException(t, e)
    }
}
