/*
 * First step of picking the expected voting date and time. It stores the picked date, formatted
 * from day, one-based month and year, on the voter and in the offline changes. It then opens a
 * 24-hour time picker that starts at 0:00 and passes its result to the given time listener.
 */
package com.quadatro.orgovik.features.votercard.presentation.view

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.view.View
import android.widget.DatePicker
import strings.StringDecoder

class DatePickerListener(
    val fragment: VoterFragment,
    val view: View,
    val timeSetListener: TimePickerDialog.OnTimeSetListener
) : DatePickerDialog.OnDateSetListener {
    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        // the picker's month is zero-based
        val date = String.format(StringDecoder.decode(-1908918369840079L), dayOfMonth, month + 1, year)
        fragment.viewModel.voter.expectedVotingDate = date
        fragment.viewModel.offlineChanges?.set(ExpectedVotingDateRef, date)
        // this.view is the View stored at construction, not the DatePicker parameter that shares
        // its name.
        TimePickerDialog(this.view.context, timeSetListener, 0, 0, true).show()
    }
}
