/*
 * When the user confirms a date in the Material date picker, the selected epoch milliseconds are
 * formatted with the shared dateFormat and shown on the chip after a decoded prefix. The chip is
 * then checked, the formatted date is stored as the question's text, and the result change is
 * signalled.
 */
package com.quadatro.orgovik.features.polls.presentation.view.adapters

import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener
import com.quadatro.core.data.mapper.dateFormat
import com.quadatro.orgovik.features.polls.data.NodeStructureHolder
import com.quadatro.uikit.multilineChips.MultilineChip
import strings.StringDecoder
import java.util.Date

class DateSelectionListener(
    val chip: MultilineChip,
    val listener: DateInstantQuestionBinder,
    val question: NodeStructureHolder,
) : MaterialPickerOnPositiveButtonClickListener<Long> {
    override fun onPositiveButtonClick(selection: Long) {
        dateFormat.format(Date(selection))
        val d = dateFormat.format(Date(selection))
        chip.text = StringDecoder.decode(-1492933607353295L) + d
        chip.isChecked = true
        question.setText(d)

        // This runs after setText, so the change signal follows the newly stored answer.
        question.onResultChanged()
    }
}
