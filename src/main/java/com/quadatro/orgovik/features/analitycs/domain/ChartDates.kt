/*
 * Prepares chart data. It drops and orders chart entries, truncates timestamps to midnight, parses
 * date strings and produces calendar sequences stepping by day, week or month from start through
 * end.
 */
package com.quadatro.orgovik.features.analitycs.domain

import android.icu.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Removes entries whose y is NaN and sorts the rest by ascending x.
 */
fun filterAndSortPoints(entries: List<com.github.mikephil.charting.data.Entry>) : List<com.github.mikephil.charting.data.Entry> {
    return entries
        .filter { !it.y.isNaN() }
        .sortedWith { a, b -> compareValues(a.x, b.x) }
}

/**
 * Midnight of the timestamp's day in the default time zone.
 */
fun startOfDay(timestamp: Long): Calendar {
    val calendar = Calendar.getInstance().apply {
        this.time = Date(timestamp)
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }
    return calendar
}

fun parseDate(dateStr: String): Calendar {
    // English locale so month and day names parse regardless of the device language.
    val format = SimpleDateFormat(strings.StringDecoder.decode(-1577797866154959L), Locale.ENGLISH)
    val date = format.parse(dateStr)

    val calendar = Calendar.getInstance().apply {
        time = date
    }

    return calendar
}

/**
 * The do-while always includes start, even when start is after end. End is included when a step
 * lands exactly on it; for example, Jan 1 to Jan 15 gives Jan 1, 8 and 15.
 */
fun rangeByWeek(start: Calendar, end: Calendar) : List<Calendar> {
    val list: MutableList<Calendar> = mutableListOf()
    // Cloned so the caller's start is never changed; each element is cloned again because
    // currentDate keeps moving.
    val currentDate: Calendar = start.clone() as Calendar

    do {
        list.add(currentDate.clone() as Calendar)
        currentDate.add(Calendar.WEEK_OF_YEAR, 1)
    } while (currentDate.before(end) || currentDate == end)

    return list
}

fun rangeByMonth(start: Calendar, end: Calendar) : List<Calendar> {
    val list: MutableList<Calendar> = mutableListOf()
    val currentDate: Calendar = start.clone() as Calendar

    do {
        list.add(currentDate.clone() as Calendar)
        // The month is added to the running date, so Jan 31 gives Feb 28 (or 29), then Mar 28.
        currentDate.add(Calendar.MONTH, 1)
    } while (currentDate.before(end) || currentDate == end)

    return list
}

fun rangeByDay(start: Calendar, end: Calendar) : List<Calendar> {
    val list: MutableList<Calendar> = mutableListOf()
    val currentDate: Calendar = start.clone() as Calendar

    do {
        list.add(currentDate.clone() as Calendar)
        currentDate.add(Calendar.DAY_OF_MONTH, 1)
    } while (currentDate.before(end) || currentDate == end)

    return list
}
