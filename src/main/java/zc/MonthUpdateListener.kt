package zc

import android.content.Context
import app.helpers.EventDay
import org.joda.time.DateTime

/** Receives the built grid of a month: its title, its 42 days and the month shown. */
interface MonthUpdateListener {
    fun updateMonthlyCalendar(
        context: Context,
        text: String,
        days: ArrayList<EventDay>,
        onCloseMode: Boolean,
        currentMonth: DateTime
    )
}
