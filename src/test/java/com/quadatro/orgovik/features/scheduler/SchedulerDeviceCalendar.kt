package com.quadatro.orgovik.features.scheduler

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.CalendarContract

/**
 * The device's calendar provider as the scheduler's tests need it: one calendar ("Work") holding one
 * event ("Canvassing", in the rows' order that EventMapper reads); the events written into it are kept
 * in [inserted], the changes of events in [updated].
 */
class SchedulerDeviceCalendar : ContentProvider() {
    override fun onCreate() = true

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor {
        val cursor = MatrixCursor(projection ?: arrayOf(CalendarContract.Calendars._ID))
        if (uri.path == CalendarContract.Calendars.CONTENT_URI.path) cursor.addRow(arrayOf<Any>(CALENDAR_ID, "Work", "me@example.org").copyOf(cursor.columnCount))
        if (uri.path == CalendarContract.Events.CONTENT_URI.path)
            cursor.addRow(arrayOf<Any?>(7L, 1800000000000L, 1800003600000L, "Canvassing", null, "", 0, 0, "UTC", 0).copyOf(cursor.columnCount))
        return cursor
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri {
        inserted += values!!
        return Uri.withAppendedPath(uri, inserted.size.toString())
    }

    override fun getType(uri: Uri): String? = null
    override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?): Int {
        updated += uri to values!!
        return 1
    }

    companion object {
        const val CALENDAR_ID = 3L
        val inserted = mutableListOf<ContentValues>()
        val updated = mutableListOf<Pair<Uri, ContentValues>>()
    }
}
