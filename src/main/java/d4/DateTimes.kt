package d4

import org.joda.time.DateTime

/** The time in whole seconds since the epoch (the calendar's event times). */
fun DateTime.toSeconds(): Long = millis / 1000

/**
 * The time cut back to the midnight that starts its day, in seconds: a task's start and stop
 * become the calendar days its event covers.
 */
fun DateTime.limitToMidnight(): Long = withTimeAtStartOfDay().toSeconds()
