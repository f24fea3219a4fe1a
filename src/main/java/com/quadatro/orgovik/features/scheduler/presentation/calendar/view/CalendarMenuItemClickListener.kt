/*
 * Toggles a calendar's visibility when its popup menu item is clicked: it flips the check mark,
 * stores the new value under the CalendarItem's id, and re-emits the same state object through the
 * repository subject.
 */
package com.quadatro.orgovik.features.scheduler.presentation.calendar.view

import android.view.MenuItem
import android.view.View
import android.widget.PopupMenu

import com.quadatro.orgovik.features.scheduler.domain.CalendarItem

import strings.StringDecoder

class CalendarMenuItemClickListener(@JvmField val fragment: CalendarSchedulerFragment) : PopupMenu.OnMenuItemClickListener {

    override fun onMenuItemClick(item: MenuItem?): Boolean {
        val repository = fragment.viewModel.repository
        val state = repository.stateSubject.value

        // When there is no current state, nothing is toggled, but the item is still reconfigured
        // below.
        if (state != null) {
            item!!.isChecked = !item.isChecked
            (item.intent.extras?.getSerializable(StringDecoder.decode(-1358449591380943L)) as? CalendarItem)?.let {
                // The map is changed in place, so onNext passes subscribers the same instance.
                state.visibleCalendars[it.id] = item.isChecked
            }
            repository.stateSubject.onNext(state)
        }
        item!!.setShowAsAction(MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW)
        item.actionView = View(fragment.context)
        item.setOnActionExpandListener(ActionViewExpandListener())

        return false
    }

}
