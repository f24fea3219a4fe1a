/*
 * Renders a step's available selections as chips in a MultilineChipGroup, in a single-choice and a
 * multi-choice adapter delegate that share one layout and the same setup. Each bind rebuilds the
 * chips. Each chip's checked state, tag and click listener are applied in a posted runnable, which
 * runs after the chip has been added to the group. Chip clicks write back through the item's
 * setValue. The multi-choice delegate keeps its value as a JSON array string, using the two
 * private helpers at the bottom to parse and rebuild it. When a row is attached, it collects the
 * item's block-edition state and uses it to show an error text and enable or disable the chips.
 */
package com.quadatro.orgovik.features.requests.presentation.steps.view.delegates

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.ViewCompat
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateLayoutContainer
import com.quadatro.core.data.model.Step
import com.quadatro.core.system.base.baseAdapter.DiffItem
import com.quadatro.core.system.extensions.collectAndTrace
import com.quadatro.core.system.extensions.viewCoroutineScope
import com.quadatro.orgovik.R
import com.quadatro.orgovik.features.requests.domain.MultiSelectStepItem
import com.quadatro.orgovik.features.requests.domain.SelectStepItem
import com.quadatro.orgovik.features.requests.domain.StepItem
import com.quadatro.uikit.multilineChips.MultilineChip
import com.quadatro.uikit.multilineChips.MultilineChipGroup
import kotlinx.coroutines.launch

/**
 * Produces the delegate for SelectStepItem rows, where at most one chip is checked and the step
 * value holds that chip's text.
 */
fun <T : Step> selectInputDelegate(): AdapterDelegate<List<DiffItem>> {
    return adapterDelegateLayoutContainer<SelectStepItem<*>, DiffItem>(R.layout.item_step_chips) {
        bind {
            containerView.findViewById<AppCompatTextView>(R.id.questionName)
                .setText(item.step.stepName())

            // View holders are recycled, so chips from a previously bound item are cleared first;
            // otherwise every bind would append a second set of chips.
            if (containerView.findViewById<MultilineChipGroup>(R.id.questionChips).childCount != 0)
                containerView.findViewById<MultilineChipGroup>(R.id.questionChips).removeAllViews()
            containerView.findViewById<MultilineChipGroup>(R.id.questionChips)
                .setSingleSelection(true)

            // A null selection list is treated as empty, which leaves only the question name and
            // an empty group.
            val selectionItems = item.step.stepAvailableSelection() ?: emptyList()

            selectionItems.forEach {
                val chip = LayoutInflater.from(context)
                    .inflate(
                        R.layout.view_question_chip,
                        containerView.findViewById<MultilineChipGroup>(R.id.questionChips),
                        false
                    ) as MultilineChip
                // Each inflated chip gets its own generated id so that chips in the same group do
                // not share one.
                chip.id = ViewCompat.generateViewId()
                chip.text = it
                // Everything in this runnable runs on a later main-loop pass, after the addView at
                // the end of the loop has placed the chip in the group.
                chip.post {
                    chip.tag = it
                    // The match is an exact string comparison. For example, a step value of "Yes"
                    // checks only the chip whose text is "Yes".
                    if (item.step.stepValue == it) {
                        chip.isChecked = true
                    }
                    // Touches no longer check the chip by themselves; the click listener toggles
                    // it manually so the stored value changes in the same handler.
                    chip.isCheckableOnTouch = false
                    chip.setOnClickListener {
                        chip.toggle()
                        if (chip.isChecked) {
                            item.setValue(chip.tag as String)
                        } else {
                            // Unchecking writes the fixed value only when this chip's text is the
                            // current value, so unchecking a chip that does not hold the value
                            // leaves the stored choice alone.
                            if ((chip.tag as String) == item.step.stepValue) {
                                item.setValue(strings.StringDecoder.decode(-1694865789742031L))
                            }
                        }
                    }
                }
                containerView.findViewById<MultilineChipGroup>(R.id.questionChips).addView(chip)
            }
            // Requests a redraw once all the chips have been added.
            containerView.findViewById<MultilineChipGroup>(R.id.questionChips).invalidate()
        }

        // Collection starts on every attach in the view's coroutine scope. Chips are enabled only
        // when the state is UNBLOCKED and the step is editable. Any other state shows its reason
        // in tvError and disables the chips.
        onViewAttachedToWindow {
            itemView.viewCoroutineScope().launch {
                item.getBlockEditionState().collectAndTrace { state ->
                    if(state==StepItem.BlockEdition.UNBLOCKED){
                        containerView.findViewById<TextView>(R.id.tvError).visibility = View.GONE
                        containerView.findViewById<MultilineChipGroup>(R.id.questionChips).isEnabled = item.step.stepEditable()
                    }else{
                        containerView.findViewById<TextView>(R.id.tvError).visibility = View.VISIBLE
                        containerView.findViewById<TextView>(R.id.tvError).text = state.reason
                        containerView.findViewById<MultilineChipGroup>(R.id.questionChips).isEnabled = false
                    }
                }
            }
        }
    }
}

/**
 * Produces the delegate for MultiSelectStepItem rows, which allows several checked chips and
 * stores them as a JSON array string.
 */
fun <T : Step> multiSelectInputDelegate(): AdapterDelegate<List<DiffItem>> {
    return adapterDelegateLayoutContainer<MultiSelectStepItem<*>, DiffItem>(R.layout.item_step_chips) {
        bind {
            containerView.findViewById<AppCompatTextView>(R.id.questionName)
                .setText(item.step.stepName())

            if (containerView.findViewById<MultilineChipGroup>(R.id.questionChips).childCount != 0)
                containerView.findViewById<MultilineChipGroup>(R.id.questionChips).removeAllViews()
            containerView.findViewById<MultilineChipGroup>(R.id.questionChips)
                .setSingleSelection(false)

            val selectionItems = item.step.stepAvailableSelection() ?: emptyList()

            selectionItems.forEach { selection ->
                val chip = LayoutInflater.from(context)
                    .inflate(
                        R.layout.view_question_chip,
                        containerView.findViewById<MultilineChipGroup>(R.id.questionChips),
                        false
                    ) as MultilineChip
                chip.id = ViewCompat.generateViewId()
                chip.text = selection
                chip.post {
                    chip.tag = selection
                    // A null step value checks nothing. For example, a stored ["A","B"] with chips
                    // A, B and C checks A and B.
                    if (item.step.stepValue?.let { toSelectionList(it) }?.contains(selection) == true) {
                        chip.isChecked = true
                    }
                    chip.isCheckableOnTouch = false
                    chip.setOnClickListener {
                        chip.toggle()
                        // Each click re-reads the current value, parses it, turns it into a set,
                        // adds or removes this selection, and serializes it again. The set drops
                        // duplicates and keeps insertion order, so clicking B on ["A"] gives
                        // ["A","B"].
                        if (chip.isChecked) {
                            item.setValue(
                                toSelectionJsonArrayString(
                                    toSelectionList(item.getValue() as String? ?: strings.StringDecoder.decode(-1691365391395791L))
                                        .toMutableSet().apply {
                                            add(selection)
                                        }
                                )
                            )
                        } else {
                            // Removing a selection that is not in the set leaves it unchanged. For
                            // example, unchecking A on ["A","B"] gives ["B"].
                            item.setValue(
                                toSelectionJsonArrayString(
                                    toSelectionList(item.getValue() as String? ?: strings.StringDecoder.decode(-1691369686363087L))
                                        .toMutableSet().apply {
                                            remove(selection)
                                        }
                                )
                            )
                        }
                    }
                }
                containerView.findViewById<MultilineChipGroup>(R.id.questionChips).addView(chip)
            }
            containerView.findViewById<MultilineChipGroup>(R.id.questionChips).invalidate()
        }

        onViewAttachedToWindow {
            itemView.viewCoroutineScope().launch {
                item.getBlockEditionState().collectAndTrace { state ->
                    if(state==StepItem.BlockEdition.UNBLOCKED){
                        containerView.findViewById<TextView>(R.id.tvError).visibility = View.GONE
                        containerView.findViewById<MultilineChipGroup>(R.id.questionChips).isEnabled = item.step.stepEditable()
                    }else{
                        containerView.findViewById<TextView>(R.id.tvError).visibility = View.VISIBLE
                        containerView.findViewById<TextView>(R.id.tvError).text = state.reason
                        containerView.findViewById<MultilineChipGroup>(R.id.questionChips).isEnabled = false
                    }
                }
            }
        }
    }
}

// Reads the stored selections as a JSON array, falling back to splitting the raw value; empty entries are dropped.
private fun toSelectionList(options: String): List<String> {
    // A fresh Gson instance is created on each call.
    val gson = Gson()
    return (try {
        // A JSON value that parses to something other than a list becomes null through the safe
        // cast, and then falls through to the empty list.
        gson.fromJson<Any?>(options, object : TypeToken<List<String>>() {}.type) as? List<String>
    } catch (e: Exception) {
        options.split(strings.StringDecoder.decode(-1692370413743055L))
    } ?: emptyList()).filter {
        it.isNotEmpty()
    }
}

/**
 * Empty entries are dropped before serializing. For example, {"A","","B"} becomes the string
 * ["A","B"].
 */
private fun toSelectionJsonArrayString(options: Set<String>): String {
    val gson = Gson()
    return gson.toJson(options.filter { it.isNotEmpty() })
}
