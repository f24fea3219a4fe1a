/*
 * On the dialog's button, reads the range picker's selected dates and passes the earliest and
 * latest to onRangeSelected as epoch milliseconds.
 */
package com.quadatro.orgovik.features.tasklist.presentation.view

import android.content.DialogInterface
import android.view.View
import com.quadatro.orgovik.R
import com.savvi.rangedatepicker.CalendarPickerView

class RangeSelectionConfirmListener(
    val rootView: View,
    val onRangeSelected: (Long, Long) -> Unit
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        val startLong = rootView.findViewById<CalendarPickerView>(R.id.calendar_view).selectedDates.minByOrNull {
            it.time
        }?.time
        val endLong =  rootView.findViewById<CalendarPickerView>(R.id.calendar_view).selectedDates.maxByOrNull {
            it.time
        }?.time
        // With no selected dates both ends are null and the callback is skipped; a single selected
        // date gives equal start and end.
        if (startLong != null && endLong != null)
            onRangeSelected(startLong, endLong)
    }
}
