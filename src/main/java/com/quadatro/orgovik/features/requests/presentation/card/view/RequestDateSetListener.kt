/*
 * Receives the date picked in the dialog opened by RequestCardPickerClickListener. It records the
 * date in the view model's changes as the request's plannedToFinishedAt in epoch milliseconds,
 * then shows it formatted in tvPlannedToFinishedAt with the primary text color.
 */
package com.quadatro.orgovik.features.requests.presentation.card.view

import android.app.DatePickerDialog
import android.widget.DatePicker
import android.widget.TextView
import com.quadatro.core.data.model.Request
import com.quadatro.orgovik.R
import strings.StringDecoder
import java.util.Calendar

class RequestDateSetListener(private val fragment: RequestCardFragment) : DatePickerDialog.OnDateSetListener {

    override fun onDateSet(view: DatePicker, year: Int, month: Int, dayOfMonth: Int) {
        // month + 1 turns the zero-based picker month into the usual month number for display, so
        // March arrives as 2 and is shown as 3.
        val selectedDate = String.format(StringDecoder.decode(-1657263351065551L), dayOfMonth, month + 1, year)

        // The calendar starts from now, so the stored time keeps the current hour, minute and
        // second on the chosen day.
        val calendar: Calendar = Calendar.getInstance()

        calendar.set(Calendar.YEAR, year)
        // DatePicker months are zero-based, like Calendar.MONTH
        calendar.set(Calendar.MONTH, month)
        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)

        val dt = calendar.time

        fragment.viewModel.changes.set(Request::plannedToFinishedAt, dt.time)
        // The ?. calls skip the label update when the view is gone, while the change above is
        // still recorded.
        fragment.view?.findViewById<TextView>(R.id.tvPlannedToFinishedAt)?.text = selectedDate
        fragment.view?.findViewById<TextView>(R.id.tvPlannedToFinishedAt)?.setTextColor(fragment.primaryTextColor)
    }
}
