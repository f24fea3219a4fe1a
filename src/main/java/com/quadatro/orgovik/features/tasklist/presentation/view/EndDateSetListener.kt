/*
 * Stores a date picked in a date dialog as the end period of the filter fragment's local filter
 * state: a TimePeriod whose start and end are both 00:00 of that day.
 */
package com.quadatro.orgovik.features.tasklist.presentation.view

import android.app.DatePickerDialog
import android.widget.DatePicker
import com.quadatro.orgovik.features.tasklist.data.TimePeriod
import java.util.Calendar

class EndDateSetListener(
    val fragment: FilterFragment
): DatePickerDialog.OnDateSetListener {

    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        val date = Calendar.getInstance().apply {
            // Only the date, hour and minute are set, so seconds and milliseconds stay those of
            // the current time.
            this.set(year, month, dayOfMonth, 0, 0)
        }.time
        val liveData = fragment.localFilterState
        // The state is changed in place and written back; a null state stays null.
        liveData.setValue(liveData.value.apply {
            this?.endPeriod = TimePeriod(date, date)
        })
    }
}
