/*
 * Applies a choice from the calendar popup menu to the event card. The picked title is shown in
 * the calendar field, and the matching calendar's id and name are written to both the view model
 * and its event. The item's order is used as the index into the calendars list, so the menu has to
 * be built in that list's order.
 */
package com.quadatro.orgovik.features.scheduler.presentation.eventcard.view

import android.view.MenuItem
import android.widget.PopupMenu
import android.widget.TextView
import com.quadatro.orgovik.R
import com.quadatro.orgovik.features.scheduler.domain.CalendarItem

class CalendarMenuListener(
        private val fragment: EventCardFragment,
        private val calendars: List<CalendarItem>
) : PopupMenu.OnMenuItemClickListener {

    override fun onMenuItemClick(item: MenuItem): Boolean {

        fragment.requireView().findViewById<TextView>(R.id.etCalendar).text = item.title
        fragment.requireView().findViewById<TextView>(R.id.etCalendar)
                .setTextColor(fragment.primaryTextColor)

        // An order with no matching calendar stores id 0L.
        fragment.viewModel.calendarId = calendars.getOrNull(item.order)?.id ?: 0L
        fragment.viewModel.event?.calendarId = calendars.getOrNull(item.order)?.id ?: 0L

        //A missing calendar and a calendar without a name get different fallbacks
        fragment.viewModel.event?.calendarName = calendars.getOrNull(item.order)
                ?.let { it.name ?: strings.StringDecoder.decode(-1369732470467535L) }
                ?: strings.StringDecoder.decode(-1369728175500239L)
        // Returning true marks the menu click as handled.
        return true
    }
}
