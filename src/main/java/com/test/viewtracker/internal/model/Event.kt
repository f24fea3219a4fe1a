package com.test.viewtracker.internal.model

import androidx.annotation.Keep

/** One logged action as it is stored in the report. */
@Keep
data class Event(
    val actionId: String,
    val type: EventType,
    val value: Any?,
    val timestamp: Long = System.currentTimeMillis()
) {
    enum class EventType { CUSTOM, INTERNAL }
}
