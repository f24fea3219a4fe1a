/*
 * Handles a tap on the time-question chip. It checks the answer with the binder's validator before
 * opening any picker. When the validator's first value is false, it shows the error message, sets
 * binder.bound and stops. Otherwise it hides the error and opens a 24-hour TimePickerDialog with a
 * custom title. The dialog's listener gets boxed time and date holders to write into.
 */
package com.quadatro.orgovik.features.polls.presentation.view.adapters

import android.app.TimePickerDialog
import android.view.View
import android.widget.TextView
import com.quadatro.orgovik.AppUtils
import com.quadatro.orgovik.R
import com.quadatro.orgovik.features.polls.data.NodeStructureHolder
import com.quadatro.orgovik.system.extensions.hide
import com.quadatro.uikit.multilineChips.MultilineChip
import kotlin.jvm.internal.Ref
import strings.StringDecoder

class TimeChipClickListener(
    val binder: TimeQuestionBinder,
    val answer: NodeStructureHolder,
    val chip: MultilineChip
) : View.OnClickListener {

    override fun onClick(it: View?) {
        val anyErrors = binder.validator(answer.structure)

        val errorsExist = anyErrors.first
        val message = anyErrors.second

        if (errorsExist == false) {
            val errorView = binder.root.findViewById<TextView>(R.id.tvError)
            AppUtils.checkAndShow(-1448304602180559L, errorView, errorView)
            binder.root.findViewById<TextView>(R.id.tvError).text = message
            binder.bound = true
        } else {
            binder.root.findViewById<TextView>(R.id.tvError).hide()

            // Both boxes start with a null element and are handed to the listener, which can
            // assign them after the picker closes.
            val time = Ref.ObjectRef<String>()
            val date = Ref.ObjectRef<String>()

            val listener = TimePickerListener(
                time,
                binder,
                date,
                chip,
                answer
            )

            // The arguments 12, 0 and true preset 12:00 and pick the 24-hour view.
            val dialog: TimePickerDialog =
                TimePickerDialog(
                    binder.root.context,
                    R.style.AppTheme_Dialog,
                    listener,
                    12,
                    0,
                    true
                )

            val customTitle = (View.inflate(binder.root.context, R.layout.layout_picker_custom_title, null)) as TextView
            customTitle.text = StringDecoder.decode(-1447935234993103L)

            dialog.setCustomTitle(customTitle)
            dialog.show()

            // show() does not block, so this runs before the user picks. It relabels the chip from
            // the text saved earlier, not from the new choice.
            if (answer.text.isNotEmpty()) {
                chip.text = StringDecoder.decode(-1448416271330255L) + answer.text
                chip.isChecked = true
            }
        }
    }
}
