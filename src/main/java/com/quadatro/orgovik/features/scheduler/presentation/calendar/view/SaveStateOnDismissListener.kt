/*
 * Saves the calendar visibility state as JSON in the repository's calendar preferences when the
 * popup closes, using the default empty-map state if the subject holds no value.
 */
package com.quadatro.orgovik.features.scheduler.presentation.calendar.view

import android.widget.PopupMenu

import app.helpers.AppUtils

import com.google.gson.Gson
import com.quadatro.orgovik.features.scheduler.domain.CalendarState

class SaveStateOnDismissListener(@JvmField val fragment: CalendarSchedulerFragment) : PopupMenu.OnDismissListener {

    override fun onDismiss(menu: PopupMenu?) {
        val repository = fragment.viewModel.repository
        val editor = repository.calendarPreferences.edit()
        val key = AppUtils.decodeEditorKey(-1353982825393103L, editor, -1354038659967951L)
        val state = repository.stateSubject.value ?: CalendarState.createDefault()
        editor.putString(key, Gson().toJson(state))
        // apply writes to disk asynchronously, so dismissing the menu does not wait for the write.
        editor.apply()
    }

}
