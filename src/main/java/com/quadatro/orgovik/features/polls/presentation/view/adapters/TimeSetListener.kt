/*
 * Receives the hour and minute from the time picker and writes a formatted time into the shared
 * time box. It then relabels the chip from the date and time boxes and stores them as the answer
 * text. Finally it calls onResultChanged.
 */
package com.quadatro.orgovik.features.polls.presentation.view.adapters

import android.app.TimePickerDialog
import android.widget.TimePicker
import com.quadatro.orgovik.features.polls.data.NodeStructureHolder
import com.quadatro.uikit.multilineChips.MultilineChip
import kotlin.jvm.internal.Ref
import strings.StringDecoder

class TimeSetListener(
    val timeRef: Ref.ObjectRef<String>,
    val chip: MultilineChip,
    val dateRef: Ref.ObjectRef<String>,
    val binder: TimeQuestionBinder,
    val answer: NodeStructureHolder
) : TimePickerDialog.OnTimeSetListener {
    override fun onTimeSet(view: TimePicker?, h: Int, min: Int) {
        // The picker gives h from 0 to 23 and min from 0 to 59, which the format pattern turns
        // into text.
        timeRef.element = String.format(StringDecoder.decode(-1448635314662351L), h, min)

        chip.text = StringDecoder.decode(-1448764163681231L) + dateRef.element + StringDecoder.decode(-1448807113354191L) + timeRef.element
        chip.isChecked = true
        answer.text = StringDecoder.decode(-1448828588190671L) + dateRef.element + StringDecoder.decode(-1448841473092559L) + timeRef.element
        // The answer text is assigned before the change notice, so observers read the new time.
        answer.onResultChanged()
    }
}
