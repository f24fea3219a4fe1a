/*
 * Holds one thread's id, name, state flags and priority, with its stack frames as a single string.
 */
package com.test.viewtracker.internal.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class ThreadInfo(
    val id: Long,
    val name: String,
    val isAlive: Boolean,
    val isDaemon: Boolean,
    val isInterrupted: Boolean,
    val priority: Int,
    val stackFrames: String,
) : Serializable
