/*
 * Renders date and instant steps as a checkable chip beneath the step's question, and handles the
 * clicks that fill them in. Binding sets the chip text from the step's stored value and checks the
 * chip only when a value exists. A click either opens a date picker or takes the current time,
 * then writes the chip text, checks the chip and stores the value through the item's setValue.
 * While attached, each view collects the item's edit lock state, showing the reason and disabling
 * the chip whenever it is not UNBLOCKED.
 */
package com.quadatro.orgovik.features.requests.presentation.steps.view.delegates

import android.app.DatePickerDialog
import android.content.Context
import android.view.View
import android.widget.DatePicker
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateLayoutContainerViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateLayoutContainer
import com.quadatro.core.data.model.Step
import com.quadatro.core.system.base.baseAdapter.DiffItem
import com.quadatro.core.system.extensions.collectAndTrace
import com.quadatro.core.system.extensions.viewCoroutineScope
import com.quadatro.orgovik.R
import com.quadatro.orgovik.features.requests.domain.DateStepItem
import com.quadatro.orgovik.features.requests.domain.InstantStepItem
import com.quadatro.orgovik.features.requests.domain.StepItem
import kotlinx.android.synthetic.main.item_step_chip.*
import kotlinx.android.synthetic.main.item_step_chip.view.*
import kotlinx.coroutines.launch
import strings.StringDecoder.decode
import java.util.Calendar

/**
 * Date values are shown exactly as stored, after a decoded prefix; a null value shows a separate
 * decoded placeholder and leaves the chip unchecked.
 */
fun <T : Step> dateInputDelegate(): AdapterDelegate<List<DiffItem>> {
    return adapterDelegateLayoutContainer<DateStepItem<*>, DiffItem>(R.layout.item_step_chip) {
        bind {
            questionName.text = item.step.stepName()
            multilineRadioChip.text = item.step.stepValue?.let {
                decode(-1689784843430863) + it
            } ?: decode(-1689729008856015)
            multilineRadioChip.isChecked = item.step.stepValue != null
            multilineRadioChip.setOnClickListener { v -> onDateChipClick(this, v) }
        }
        // Follows the item's edit lock state while the view is attached
        onViewAttachedToWindow {
            itemView.viewCoroutineScope().launch {
                item.getBlockEditionState().collectAndTrace(
                    onNext = { blockEdition ->
                        when (blockEdition) {
                            StepItem.BlockEdition.UNBLOCKED -> {
                                tvError.visibility = android.view.View.GONE
                                // Unblocking does not force the chip on: it is re-enabled only if
                                // the step itself reports that it is editable.
                                multilineRadioChip.isEnabled = item.step.stepEditable()
                            }

                            else -> {
                                // Any state other than UNBLOCKED counts as blocked, and its reason
                                // text is shown above the disabled chip.
                                tvError.visibility = android.view.View.VISIBLE
                                tvError.text = blockEdition.reason
                                multilineRadioChip.isEnabled = false
                            }
                        }
                    }
                )
            }
        }
    }
}

/**
 * Instant values are kept as epoch milliseconds in a string, and binding parses them back into a
 * formatted date for display.
 */
fun <T : Step> instantInputDelegate(): AdapterDelegate<List<DiffItem>> {
    return adapterDelegateLayoutContainer<InstantStepItem<*>, DiffItem>(R.layout.item_step_chip) {
        bind {
            questionName.text = item.step.stepName()
            multilineRadioChip.text = item.step.stepValue?.let {
                // A stored value that does not parse as a Long shows a decoded fallback instead of
                // throwing.
                decode(-1692799910472655) + (it.toLongOrNull()?.toFormattedDate() ?: decode(-1692890104785871))
            } ?: decode(-1692714011126735)
            multilineRadioChip.isChecked = item.step.stepValue != null
            multilineRadioChip.setOnClickListener { v -> onInstantChipClick(this, v) }
        }
        // Follows the item's edit lock state while the view is attached
        onViewAttachedToWindow {
            itemView.viewCoroutineScope().launch {
                item.getBlockEditionState().collectAndTrace(
                    onNext = { blockEdition ->
                        when (blockEdition) {
                            StepItem.BlockEdition.UNBLOCKED -> {
                                tvError.visibility = android.view.View.GONE
                                multilineRadioChip.isEnabled = item.step.stepEditable()
                            }

                            else -> {
                                tvError.visibility = android.view.View.VISIBLE
                                tvError.text = blockEdition.reason
                                multilineRadioChip.isEnabled = false
                            }
                        }
                    }
                )
            }
        }
    }
}

fun onDateChipClick(viewHolder: AdapterDelegateLayoutContainerViewHolder<DateStepItem<*>>, v: View) {
    // The picker always opens on the current date from a fresh Calendar, not on any value chosen
    // earlier.
    val calendar = Calendar.getInstance()
    val context: Context = viewHolder.context
    val listener = DatePickerDialog.OnDateSetListener { picker, year, month, day ->
        viewHolder.onDateSet(picker, year, month, day)
    }

    val dialog = DatePickerDialog(
        context,
        listener,
        calendar.get(Calendar.YEAR),
        calendar.get(Calendar.MONTH),
        calendar.get(Calendar.DAY_OF_MONTH)
    )

    dialog.show()
}

/**
 * DatePicker months are zero-based, so month1 is shifted by one before formatting; for example,
 * January arrives as 0 and is written as 1.
 */
private fun AdapterDelegateLayoutContainerViewHolder<DateStepItem<*>>.onDateSet(
    view: DatePicker,
    year: Int,
    month1: Int,
    day1: Int,
) {
    // The formatted text is both shown and stored as it is, so the date binder later redisplays
    // this exact string without parsing it.
    val month: String = String.format(decode(-1690029656566735), day1, month1 + 1, year)
    itemView.multilineRadioChip.text = decode(-1690171390487503) + month
    itemView.multilineRadioChip.isChecked = true
    // Unlike the instant path, setValue receives the formatted text rather than a timestamp.
    item.setValue(month)
}

private fun onInstantChipClick(viewHolder: AdapterDelegateLayoutContainerViewHolder<InstantStepItem<*>>, v: View) {
    // Takes the wall-clock milliseconds at the moment of the click, and no picker is shown.
    val instant = System.currentTimeMillis()
    viewHolder.itemView.multilineRadioChip.text =
        decode(-1693139212889039) + instant.toFormattedDate()
    viewHolder.itemView.multilineRadioChip.isChecked = true
    // Stored as the decimal Long string so that bind can read it back with toLongOrNull.
    viewHolder.item.setValue(instant.toString())
}

/**
 * Builds a new formatter on each call, with a decoded pattern and locale; SimpleDateFormat uses
 * the default time zone, so the same instant can display differently on devices in different
 * zones.
 */
private fun Long.toFormattedDate(): String {
    val sdf = java.text.SimpleDateFormat(
        decode(-1687757618867151),
        java.util.Locale(decode(-1687843518213071), decode(-1687856403114959))
    )
    return sdf.format(java.util.Date(this))
}
