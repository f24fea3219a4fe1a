/*
 * Three list-row delegates render the free-text, long-text and numeric steps of a request form,
 * all in the same row layout. In bind, each fills the question label, the input hint, the keyboard
 * type, any length cap and the step's current value. When a row attaches to the window, one
 * coroutine scope taken from the row view carries two jobs. The first pushes every edit back into
 * the bound item through setValue. The second collects the item's block-edition state to show or
 * hide the error label and to enable or disable the input container.
 */
package com.quadatro.orgovik.features.requests.presentation.steps.view.delegates

import android.text.InputFilter
import android.text.InputType
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.google.android.material.textfield.TextInputEditText
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateLayoutContainer
import com.quadatro.core.data.model.Step
import com.quadatro.core.system.base.baseAdapter.DiffItem
import com.quadatro.core.system.extensions.collectAndTrace
import com.quadatro.core.system.extensions.viewCoroutineScope
import com.quadatro.core.system.extensions.watchText
import com.quadatro.orgovik.R
import com.quadatro.orgovik.features.requests.domain.LongTextStepItem
import com.quadatro.orgovik.features.requests.domain.NumberStepItem
import com.quadatro.orgovik.features.requests.domain.StepItem
import com.quadatro.orgovik.features.requests.domain.StringStepItem
import com.quadatro.uikit.textField.BugContainer
import kotlinx.coroutines.launch
import strings.StringDecoder

/**
 * Binds a StringStepItem<*> into item_step_string as a multi-line text field capped at 200
 * characters. The other two delegates use the same layout and differ only in hint, input type and
 * cap.
 */
fun <T : Step> stringInputDelegate(): AdapterDelegate<List<DiffItem>> {
    // The item type argument decides which list entries this delegate claims. Only StringStepItem
    // instances are bound here, although the layout is the same one the other two delegates use.
    return adapterDelegateLayoutContainer<StringStepItem<*>, DiffItem>(R.layout.item_step_string) {
        bind {
            itemView.findViewById<AppCompatTextView>(R.id.questionName).text =
                item.step.stepName()
            itemView.findViewById<BugContainer>(R.id.li_question_input_til).hint =
                StringDecoder.decode(-1689076173827023L)
            // Combining the text class with the multi-line flag lets the Enter key insert line
            // breaks instead of acting as a single-line action.
            itemView.findViewById<TextInputEditText>(R.id.li_question_input_et)
                .inputType =
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE
            // LengthFilter keeps as much of an edit as fits. For example, pasting 250 characters
            // into an empty field keeps only the first 200.
            itemView.findViewById<TextInputEditText>(R.id.li_question_input_et).filters =
                arrayOf(InputFilter.LengthFilter(200))
            // The value comes from the step on every bind, so rebinding a row replaces whatever
            // the view showed with the item's stored value.
            itemView.findViewById<TextInputEditText>(R.id.li_question_input_et)
                .setText(
                    item.step.stepValue,
                    TextView.BufferType.EDITABLE
                )
        }
        onViewAttachedToWindow {
            // The same scope carries both the text watcher and the state collector below.
            val scope = itemView.viewCoroutineScope()
            itemView.findViewById<TextInputEditText>(R.id.li_question_input_et).watchText(scope, false) {
                // Each text change is written into the item, so the item, not the view, holds the
                // answer that later binds read back.
                item.setValue(it)
            }
            scope.launch {
                // Every emitted state reconfigures the error label and the input's enabled flag,
                // so the row follows the latest state for as long as collection runs.
                item.getBlockEditionState().collectAndTrace {
                    when (it) {
                        // Being unblocked does not force the field on. A step whose stepEditable()
                        // is false stays disabled with the error hidden.
                        StepItem.BlockEdition.UNBLOCKED -> {
                            itemView.findViewById<TextView>(R.id.tvError).visibility = View.GONE
                            itemView.findViewById<BugContainer>(R.id.li_question_input_til).isEnabled =
                                item.step.stepEditable()
                        }

                        else -> {
                            itemView.findViewById<TextView>(R.id.tvError).visibility = View.VISIBLE
                            itemView.findViewById<TextView>(R.id.tvError).text =
                                it.reason
                            itemView.findViewById<BugContainer>(R.id.li_question_input_til).isEnabled =
                                false
                        }
                    }
                }
            }
        }
    }
}

/**
 * This follows the same flow as the string delegate for LongTextStepItem<*>, with a cap of 5000
 * characters.
 */
fun <T : Step> longTextInputDelegate(): AdapterDelegate<List<DiffItem>> {
    // This claims LongTextStepItem entries and reuses the free-text row layout.
    return adapterDelegateLayoutContainer<LongTextStepItem<*>, DiffItem>(R.layout.item_step_string) {
        bind {
            itemView.findViewById<AppCompatTextView>(R.id.questionName).text =
                item.step.stepName()
            itemView.findViewById<BugContainer>(R.id.li_question_input_til).hint =
                StringDecoder.decode(-1692640996682703L)
            itemView.findViewById<TextInputEditText>(R.id.li_question_input_et)
                .inputType =
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE
            // The cap is 5000 characters, against 200 for short text. An edit that would pass 5000
            // is cut to the remaining room.
            itemView.findViewById<TextInputEditText>(R.id.li_question_input_et).filters =
                arrayOf(InputFilter.LengthFilter(5000))
            // As with short text, each bind resets the field to the step's stored value.
            itemView.findViewById<TextInputEditText>(R.id.li_question_input_et)
                .setText(
                    item.step.stepValue,
                    TextView.BufferType.EDITABLE
                )
        }
        onViewAttachedToWindow {
            val scope = itemView.viewCoroutineScope()
            itemView.findViewById<TextInputEditText>(R.id.li_question_input_et).watchText(scope, false) {
                // Long-text edits are forwarded to the item the same way.
                item.setValue(it)
            }
            scope.launch {
                item.getBlockEditionState().collectAndTrace {
                    when (it) {
                        // An unblocked state still defers to stepEditable() for whether the field
                        // accepts input.
                        StepItem.BlockEdition.UNBLOCKED -> {
                            itemView.findViewById<TextView>(R.id.tvError).visibility = View.GONE
                            itemView.findViewById<BugContainer>(R.id.li_question_input_til).isEnabled =
                                item.step.stepEditable()
                        }

                        else -> {
                            itemView.findViewById<TextView>(R.id.tvError).visibility = View.VISIBLE
                            itemView.findViewById<TextView>(R.id.tvError).text =
                                it.reason
                            itemView.findViewById<BugContainer>(R.id.li_question_input_til).isEnabled =
                                false
                        }
                    }
                }
            }
        }
    }
}

/**
 * This follows the same flow for NumberStepItem<*>, with a numeric keyboard and no length filter.
 */
fun <T : Step> numberInputDelegate(): AdapterDelegate<List<DiffItem>> {
    // This claims NumberStepItem entries and reuses the same row layout.
    return adapterDelegateLayoutContainer<NumberStepItem<*>, DiffItem>(R.layout.item_step_string) {
        bind {
            itemView.findViewById<AppCompatTextView>(R.id.questionName).text =
                item.step.stepName()
            itemView.findViewById<BugContainer>(R.id.li_question_input_til).hint =
                StringDecoder.decode(-1695754847972303L)
            itemView.findViewById<TextInputEditText>(R.id.li_question_input_et)
                .inputType =
                InputType.TYPE_CLASS_NUMBER
            // No filters are assigned here, so this field has no length cap of its own and keeps
            // whatever the layout declares.
            itemView.findViewById<TextInputEditText>(R.id.li_question_input_et)
                .setText(
                    item.step.stepValue,
                    TextView.BufferType.EDITABLE
                )
        }
        onViewAttachedToWindow {
            val scope = itemView.viewCoroutineScope()
            itemView.findViewById<TextInputEditText>(R.id.li_question_input_et).watchText(scope, false) {
                // The typed digits reach the item as text through the same setValue call the text
                // delegates use.
                item.setValue(it)
            }
            scope.launch {
                item.getBlockEditionState().collectAndTrace {
                    when (it) {
                        // An unblocked numeric field is enabled only when stepEditable() allows
                        // it.
                        StepItem.BlockEdition.UNBLOCKED -> {
                            itemView.findViewById<TextView>(R.id.tvError).visibility = View.GONE
                            itemView.findViewById<BugContainer>(R.id.li_question_input_til).isEnabled =
                                item.step.stepEditable()
                        }

                        else -> {
                            itemView.findViewById<TextView>(R.id.tvError).visibility = View.VISIBLE
                            itemView.findViewById<TextView>(R.id.tvError).text =
                                it.reason
                            itemView.findViewById<BugContainer>(R.id.li_question_input_til).isEnabled =
                                false
                        }
                    }
                }
            }
        }
    }
}
