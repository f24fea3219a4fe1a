/*
 * When a time is set, the hour and minute are formatted with a decoded pattern and stored in the
 * shared time holder. A second 24-hour TimePickerDialog then opens at 12:00 with a custom inflated
 * title. Its TimeSetListener receives the same date and time holders, chip and question, so both
 * picks end up in one shared state.
 */
package com.quadatro.orgovik.features.polls.presentation.view.adapters

import android.app.TimePickerDialog
import android.view.View
import android.widget.TextView
import android.widget.TimePicker
import com.quadatro.orgovik.R
import com.quadatro.orgovik.features.polls.data.NodeStructureHolder
import com.quadatro.uikit.multilineChips.MultilineChip
import kotlin.jvm.internal.Ref
import strings.StringDecoder

class TimePickerListener(
    val timeHolder: Ref.ObjectRef<String>,
    val binder: TimeQuestionBinder,
    val dateHolder: Ref.ObjectRef<String>,
    val chip: MultilineChip,
    val question: NodeStructureHolder,
) : TimePickerDialog.OnTimeSetListener {
    override fun onTimeSet(view: TimePicker?, hourOfDay: Int, minute: Int) {
        val d = String.format(StringDecoder.decode(-1449047631522767L), hourOfDay, minute)
        timeHolder.element = (d)

        // The initial hour 12, minute 0 and true request a 24-hour picker opening at noon.
        TimePickerDialog(
            binder.root.context,
            R.style.AppTheme_Dialog,
            TimeSetListener(dateHolder, chip, timeHolder, binder, question),
            12,
            0, true
        ).apply {
            // The custom title layout's root must be a TextView, or this cast fails.
            val title = View.inflate(
                binder.root.context, R.layout.layout_picker_custom_title, null
            ) as TextView

            title.text =
                StringDecoder.decode(-1449438473546703L)
            setCustomTitle(title)
            show()
        }
    }
}
