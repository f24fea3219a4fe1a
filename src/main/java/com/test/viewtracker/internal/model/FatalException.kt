/*
 * Action model for a fatal error, holding its message, stack trace text and a per-thread snapshot.
 * The companion extension builds that snapshot from a thread-to-stack-frames map, the shape
 * Thread.getAllStackTraces returns.
 */
package com.test.viewtracker.internal.model

import androidx.annotation.Keep
import strings.StringDecoder

@Keep
internal data class FatalException(
    val message: String,
    val stackTrace: String,
    val threads: List<ThreadInfo>
) : BaseAction() {

    @Transient
    override val actionId: String = StringDecoder.decode(-999656613407695L)

    companion object {
        // Each map entry becomes one ThreadInfo copying the thread's current state; frames are
        // turned into strings and joined with a decoded separator, so a thread with no frames gets
        // an empty string.
        internal fun Map<Thread, Array<StackTraceElement>>.toThreadInfoList() =
            toList().map { (thread, stacktrace) ->
                ThreadInfo(
                    id = thread.id,
                    name = thread.name,
                    isAlive = thread.isAlive,
                    isDaemon = thread.isDaemon,
                    isInterrupted = thread.isInterrupted,
                    priority = thread.priority,
                    stackFrames = stacktrace.toList().map { it.toString() }
                        .joinToString(StringDecoder.decode(-999514879486927L)) { it }
                )
            }
    }
}
