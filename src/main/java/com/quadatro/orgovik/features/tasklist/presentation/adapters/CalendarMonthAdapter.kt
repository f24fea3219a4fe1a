/*
 * Shows one month grid per RecyclerView item, built from the dated event lists in monthData.
 * Assigning monthData diffs the old and new lists and notifies the adapter. Each bind builds a
 * fresh MonthViewWrapper and sets up a MonthCalendarBuilder for the item's date. It then fills the
 * grid with the previous month's tail, the current month and the next month's head, and attaches
 * events by day code. Finally it calls the listener, which lays out the wrapper and routes taps
 * and long presses to the constructor callbacks.
 */
package com.quadatro.orgovik.features.tasklist.presentation.adapters

import app.helpers.EventDay
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.quadatro.calendar.models.Event
import com.quadatro.calendar.views.MonthViewWrapper
import com.quadatro.orgovik.R
import com.quadatro.orgovik.system.extensions.dispatchDiffUpdates
import com.quadatro.orgovik.system.extensions.log
import d4.toSeconds
import org.joda.time.DateTime
import strings.StringDecoder
import yc.DateFormatUtils
import yc.MonthCalendarBuilder
import zc.MonthUpdateListener
import kotlin.properties.Delegates

class CalendarMonthAdapter(
    private val onDaySelected: (eventDay: EventDay) -> Unit,
    private val onDayLongPressed: (eventDay: EventDay) -> Unit
) : RecyclerView.Adapter<CalendarViewHolder>() {

    /**
     * Every assignment hands both lists to dispatchDiffUpdates, with entries compared on both date
     * and events, so replacing the whole list is how pages get refreshed.
     */
    var monthData by Delegates.observable<List<EventsForDay>>(emptyList()) { _, oldData, newData ->
        dispatchDiffUpdates(
            oldData,
            newData
        )  { oldItem, newItem -> oldItem.date == newItem.date && oldItem.events == newItem.events }
    }

    override fun getItemCount(): Int = monthData.size

    override fun onBindViewHolder(holder: CalendarViewHolder, position: Int) {
        // Clears any wrapper from an earlier bind so recycled holders never stack calendars;
        // throws if the holder has no calendarWrapper.
        holder.calendarWrapper!!.removeAllViews()
        val calendarWrapper = MonthViewWrapper(holder.itemView.context)
        holder.calendarWrapper!!.addView(calendarWrapper)

        // This listener runs at the end of this same bind, through the builder's listener at the
        // final call.
        val monthUpdateListener = object : MonthUpdateListener {
            override fun updateMonthlyCalendar(context: Context, text: String,
                                        days: ArrayList<EventDay>, onCloseMode: Boolean, currentMonth: DateTime) {
                log { StringDecoder.decode(-1740349493406671L) }
                calendarWrapper.measureSizes()
                calendarWrapper.clearViews()
                calendarWrapper.onDayClickListener = { eventDay: EventDay ->
                    onDaySelected(eventDay)
                    log { "${StringDecoder.decode(-1738683046095823L)}${eventDay.label}" }
                }
                calendarWrapper.onDayLongPressListener = { eventDay: EventDay ->
                    onDayLongPressed(eventDay)
                }
                calendarWrapper.days = days
                // Day views are only added once the wrapper has a measured, non-zero cell size;
                // the days are stored on the wrapper and passed to monthView either way.
                if (calendarWrapper.dayWidth != 0f && calendarWrapper.dayHeight != 0f)
                    calendarWrapper.addDayViews()

                calendarWrapper.monthView.updateDays(calendarWrapper.days)
                calendarWrapper.requestLayout()
            }
        }

        val calendarBuilder = MonthCalendarBuilder(monthUpdateListener, holder.itemView.context)
        val targetDate = monthData[position].date
        val events = monthData[position].events.toCollection(ArrayList())

        calendarBuilder.targetDate = targetDate
        calendarBuilder.currentMonth().minusDays(7).toSeconds()
        calendarBuilder.currentMonth().plusDays(43).toSeconds()
        calendarBuilder.events = events

        val days = ArrayList<EventDay>(calendarBuilder.daysCount)
        val currMonthDays = calendarBuilder.currentMonth().dayOfMonth().maximumValue
        // Joda numbers weekdays 1 (Monday) to 7 (Sunday). With Monday first, a month starting on
        // Wednesday (3) gives index 2. With Sunday first, the modulo maps Sunday to 0 and
        // Wednesday stays 3.
        var firstDayIndex = calendarBuilder.currentMonth().withDayOfMonth(1).dayOfWeek
        if (!app.settings2.AppPreferences(calendarBuilder.context).isSundayFirst()) {
            firstDayIndex--
        } else {
            firstDayIndex %= 7
        }
        // Starting label for the leading cells: if the previous month has 30 days and
        // firstDayIndex is 2, value starts at 29, so cells 0 and 1 show 29 and 30.
        var value = calendarBuilder.currentMonth().minusMonths(1).dayOfMonth().maximumValue - firstDayIndex + 1
        var curDay = calendarBuilder.currentMonth()
        var isThisMonth = false

        // Fills the grid with the tail of the previous month, this month and the head of the next one
        for (i in 0 until calendarBuilder.daysCount) {
            // Switches the month being labelled: the previous month before firstDayIndex, the
            // current month from it with value reset to 1, and the next month once value passes
            // the current month's last day.
            when {
                i < firstDayIndex -> {
                    curDay = calendarBuilder.currentMonth().withDayOfMonth(1).minusMonths(1)
                    isThisMonth = false
                }
                i == firstDayIndex -> {
                    curDay = calendarBuilder.currentMonth()
                    isThisMonth = true
                    value = 1
                }
                value == currMonthDays + 1 -> {
                    curDay = calendarBuilder.currentMonth().withDayOfMonth(1).plusMonths(1)
                    isThisMonth = false
                    value = 1
                }
            }

            // The day is clamped to curDay's month length so withDayOfMonth cannot be given a day
            // that month lacks; the formatted date is then compared with the builder's todayCode.
            val isToday = curDay.withDayOfMonth(minOf(value, curDay.dayOfMonth().maximumValue))
                .toString(StringDecoder.decode(-939917913287631L)) == calendarBuilder.todayCode
            val newDay = curDay.withDayOfMonth(value)
            val dayCode = DateFormatUtils.getDayCodeFromDateTime(newDay)
            days.add(EventDay(value, isThisMonth, isToday, dayCode, newDay.weekOfWeekyear, ArrayList(), i))
            value++
        }

        // Groups events by day code, repeating multi-day events on every day they cover
        val dayEvents = HashMap<String, ArrayList<Event>>()
        // Each event is added under its start day code, then under every following day until its
        // end day code. For example, an event running from the 10th at 22:00 to the 12th at 01:00
        // lands on the 10th, 11th and 12th.
        for (event in calendarBuilder.events) {
            var startDateTime = DateFormatUtils.getDateTimeFromTS(event.startTS)
            val endCode = DateFormatUtils.getDayCodeFromDateTime(DateFormatUtils.getDateTimeFromTS(event.endTS))
            val startCode = DateFormatUtils.getDayCodeFromDateTime(startDateTime)
            val startDayEvents = dayEvents[startCode] ?: ArrayList()
            startDayEvents.add(event)
            dayEvents[startCode] = startDayEvents

            while (DateFormatUtils.getDayCodeFromDateTime(startDateTime) != endCode) {
                startDateTime = startDateTime.plusDays(1)
                val currentCode = DateFormatUtils.getDayCodeFromDateTime(startDateTime)
                val currentDayEvents = dayEvents[currentCode] ?: ArrayList()
                currentDayEvents.add(event)
                dayEvents[currentCode] = currentDayEvents
            }
        }

        // Only cells whose label matches a grouped day code get an event list; the key was just
        // checked, so the lookup is non-null. Other cells keep the empty list they were built
        // with.
        days.filter { dayEvents.keys.contains(it.label) }.forEach {
            it.events = dayEvents[it.label]!!
        }

        calendarBuilder.listener.updateMonthlyCalendar(
            calendarBuilder.context,
            calendarBuilder.getMonthName(),
            days,
            true,
            calendarBuilder.currentMonth()
        )
    }

    /**
     * The layout is inflated without being attached, because RecyclerView adds the item view to
     * the parent itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CalendarViewHolder {
        return CalendarViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.li_calendar_month, parent, false)
        )
    }
}
