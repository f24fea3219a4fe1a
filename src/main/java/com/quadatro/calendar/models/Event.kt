package com.quadatro.calendar.models

import java.io.Serializable
import org.joda.time.DateTime

/**
 * A calendar event (the device calendar's events and the tasks shown beside them). Times are
 * seconds since the epoch; [startMs] and [endMs] give them in milliseconds, as the calendar
 * provider stores them.
 */
data class Event(
    var id: Long? = null,
    var startTS: Long = 0L,
    var endTS: Long = 0L,
    var title: String = "",
    var description: String = "",
    var allDay: Boolean = false,
    var isDone: Boolean = false,
    var isEditable: Boolean = true,
    var calendarId: Long = 0L,
    var calendarName: String? = null,
    var color: Int = 0,
    var colorKey: String? = null,
) : Serializable {

    /** A task's span as an event. */
    constructor(id: Long?, start: DateTime, end: DateTime, title: String?) :
        this(id = id, startTS = start.millis / 1000L, endTS = end.millis / 1000L, title = title.orEmpty())

    var startMs: Long
        get() = startTS * 1000L
        set(value) {
            startTS = value / 1000L
        }

    var endMs: Long
        get() = endTS * 1000L
        set(value) {
            endTS = value / 1000L
        }

    companion object {
        /** The start of the day (UTC) that holds [ts]. */
        @JvmStatic
        fun alignTimestamp(ts: Long): Long = ts - Math.floorMod(ts, 86400L)

        /** The same as [alignTimestamp]: what the calendar provider wants for all-day events. */
        @JvmStatic
        fun normalizeTs(ts: Long): Long = alignTimestamp(ts)
    }
}
