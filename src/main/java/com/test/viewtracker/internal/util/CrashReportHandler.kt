/*
 * Records an uncaught throwable as a FatalException that carries its message, its printed stack
 * trace and a snapshot of every live thread's stack. It logs the event synchronously through
 * TrackerManager, then passes the crash on to the handler it wraps, if there is one.
 */
package com.test.viewtracker.internal.util

import com.test.viewtracker.api.TrackerManager
import com.test.viewtracker.internal.model.Event
import com.test.viewtracker.internal.model.FatalException
import strings.StringDecoder
import java.io.PrintWriter
import java.io.StringWriter

internal class CrashReportHandler(
    private val messageProvider: () -> String,
    private val defaultHandler: Thread.UncaughtExceptionHandler?
) : Thread.UncaughtExceptionHandler {
    override fun uncaughtException(t: Thread?, e: Throwable?) {
        val sw = StringWriter()
        e?.printStackTrace(PrintWriter(sw))
        val stacktrace = sw.toString()
        val message = e?.message ?: StringDecoder.decode(-1034703546543055L)


        val threadInfoList  = with(FatalException) { Thread.getAllStackTraces().toThreadInfoList() }

        val eventData = FatalException(message, stacktrace, threadInfoList)
        // The event is logged with a blocking call and before delegating, because the wrapped
        // handler may end the process.
        TrackerManager.instance.logEventBlocking(eventData.actionId,eventData, Event.EventType.INTERNAL)

        defaultHandler?.uncaughtException(t, e)
    }
}
