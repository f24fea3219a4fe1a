/*
 * View.OnClickListener that casts its untyped arguments according to clickListener. Mode 0 handles
 * a multi-choice chip for QuestionChipsBinder2, mode 1 a single-choice chip for
 * QuestionChipsBinder, and any other value applies a sort selection to TaskListViewModel. In the
 * chip modes a click on a readonly question or report only shows a notice. An invalid result shows
 * the validator's message and stops before the chip or selection changes. Mode 0 records the
 * change through binder.updateSelection before toggling the chip, which keeps the question text
 * and the chip states in step.
 */
package com.quadatro.orgovik.features.polls.presentation.view.adapters

import android.app.Activity
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.core.view.children
import androidx.lifecycle.LiveData
import app.taskcolor.TaskListViewModel
import com.google.gson.Gson
import com.quadatro.core.system.extensions.show
import com.quadatro.orgovik.R
import com.quadatro.orgovik.features.polls.data.NodeStructureHolder
import com.quadatro.orgovik.features.tasklist.data.SortState
import com.quadatro.orgovik.features.tasklist.presentation.view.SortDialogFragment
import com.quadatro.orgovik.system.extensions.SneakType
import com.quadatro.orgovik.system.extensions.hide
import com.quadatro.orgovik.system.extensions.showSneakOnActivity
import com.quadatro.uikit.multilineChips.MultilineChip
import com.quadatro.uikit.multilineChips.MultilineChipGroup
import strings.StringDecoder

class PollChipClickListener(
    val question: Any,
    val binder: Any,
    val chip: Any,
    val clickListener: Int
): View.OnClickListener {
    override fun onClick(view: View?) {
        when (clickListener) {
            0 -> {
                val question = question as NodeStructureHolder
                val binder = binder as QuestionChipsBinder2
                val chip = chip as MultilineChip
                if (question.structure.readonly == true || binder.fragment.reportTable?.readonlyMode == true) {
                    // The notice needs an Activity, so with any other context the readonly click
                    // is ignored silently.
                    if (binder.rootView.context is Activity) {
                        (binder.rootView.context as Activity).showSneakOnActivity(
                            if (binder.fragment.reportTable?.readonlyMode == true)
                                StringDecoder.decode(-1478657136061391L)
                            else
                                StringDecoder.decode(-1479000733445071L),
                            type = SneakType.ATTENTION
                        )
                    }
                } else {
                    // The validator returns a valid flag and a message; only the message is shown,
                    // and the chip stays untouched.
                    val (valid, message) = binder.validator.invoke(question.structure)
                    if (!valid) {
                        binder.rootView.findViewById<TextView>(R.id.tvError).show()
                        binder.rootView.findViewById<TextView>(R.id.tvError).text = message
                        // The binder is marked bound before the early return, even though nothing
                        // was selected.
                        binder.bound = true
                        return
                    } else {
                        binder.rootView.findViewById<TextView>(R.id.tvError).hide()
                    }
                    // max selections check
                    binder.maxSelections?.let { max ->
                        val selectedCount = binder.decodeSelection(question.text).size
                        // Example with max 3: when 3 tags are already selected, clicking an
                        // unchecked chip shows a toast and returns, while clicking a checked chip
                        // still goes through to deselect it.
                        if (selectedCount >= max && !chip.isChecked) {
                            Toast.makeText(
                                binder.rootView.context,
                                StringDecoder.decode(-1479224071744463L),
                                Toast.LENGTH_SHORT
                            ).show()
                            return
                        } else {
                            val tag = chip.tag as String
                            // The argument is !chip.isChecked, the state the chip will have after
                            // its toggle, because the toggle itself happens later.
                            binder.updateSelection(tag, !chip.isChecked, question)
                        }
                    } ?: run {
                        val tag = chip.tag as String
                        binder.updateSelection(tag, !chip.isChecked, question)
                    }

                    // The two exclusive tags must not be mixed with the other choices
                    if (binder.selectionListener != null) {
                        // These two tags each exclude every other choice; all the following logic
                        // runs only when a selectionListener is set.
                        val exclusiveTag = StringDecoder.decode(-1479842547035087L)
                        val otherExclusiveTag = StringDecoder.decode(-1479928446381007L)
                        val tag = chip.tag as String

                        // Selecting a regular chip unchecks an already selected exclusive chip
                        if (tag != exclusiveTag && tag != otherExclusiveTag && !chip.isChecked) {
                            val current = binder.decodeSelection(question.text)
                            val hasExclusive = current.any { it == exclusiveTag || it == otherExclusiveTag }
                            if (hasExclusive) {
                                // The chip group is searched for a checked exclusive chip, and
                                // that chip is unchecked directly; no updateSelection call is made
                                // for it here.
                                val existingChip = binder.rootView.findViewById<MultilineChipGroup>(R.id.questionChips).children.firstOrNull { v ->
                                    val t = v.tag as String
                                    (t == exclusiveTag || t == otherExclusiveTag) && (v as? MultilineChip)?.isChecked == true
                                } as? MultilineChip
                                existingChip?.let { it.isChecked = false }
                            }
                        }
                        if (tag != exclusiveTag && tag != otherExclusiveTag) {
                            // A regular chip toggles and returns here, so it never reaches the
                            // toggle at the end, which would flip it back.
                            chip.toggle()
                            return
                        }

                        // Selecting an exclusive chip next to other choices goes through the listener
                        if (!chip.isChecked) {
                            val currentSelection = binder.decodeSelection(question.text)
                            // This selection is read after updateSelection has already run for
                            // this click. When it holds more than one tag, the regular chips must
                            // be cleared.
                            if(currentSelection.size > 1) {
                                // The lambda that unchecks the regular chips is handed to the
                                // listener, which decides whether and when it runs; the exclusive
                                // chip still toggles right away below.
                                binder.selectionListener?.invoke {
                                    // uncheck the regular chips
                                    binder.rootView.findViewById<MultilineChipGroup>(R.id.questionChips).children
                                        .filterIsInstance<MultilineChip>()
                                        .filter { it != chip && it.tag != exclusiveTag && it.tag != otherExclusiveTag }
                                        .forEach { it.isChecked = false }
                                }
                            }
                        }
                    }
                    // Reached when no selectionListener is set, or when the clicked chip is one of
                    // the exclusive tags.
                    chip.toggle()
                }
            }
            1 -> {
                val question = question as NodeStructureHolder
                val binder = binder as QuestionChipsBinder
                val chip = chip as MultilineChip
                // Don't allow editing if the question or the report is readonly
                if (question.structure.readonly == true || binder.fragment.reportTable?.readonlyMode == true) {
                    if (binder.itemView.context is Activity) {
                        (binder.itemView.context as Activity).showSneakOnActivity(
                            if (binder.fragment.reportTable?.readonlyMode == true)
                                StringDecoder.decode(-1496614394325967L)
                            else
                                StringDecoder.decode(-1496957991709647L),
                            type = SneakType.ATTENTION
                        )
                    }
                } else {
                    // Mode 1 repeats the readonly and validator checks of mode 0, but against the
                    // binder's itemView instead of rootView.
                    val (valid, message) = binder.validator.invoke(question.structure)
                    if (!valid) {
                        binder.itemView.findViewById<TextView>(R.id.tvError).show()
                        binder.itemView.findViewById<TextView>(R.id.tvError).text = message
                        binder.bound = true
                        return
                    } else {
                        binder.itemView.findViewById<TextView>(R.id.tvError).hide()
                    }

                    // The chip is toggled first, and its new state decides the text, so the
                    // question holds one tag at a time. Example: checking "B" while "A" is stored
                    // replaces the text with "B".
                    chip.toggle()
                    if (chip.isChecked) {
                        // store the chosen value in the question
                        question.setText(chip.tag as String)
                    } else {
                        // if chip unchecked, clear question text only if it was that chip
                        if (chip.tag as String == question.text) question.setText(StringDecoder.decode(-1496502725176271L))
                    }

                    // notify about the changed result
                    question.onResultChanged.invoke()
                }
            }
            else -> {
                // This is an unchecked cast of the LiveData's generic pair. If its value is null,
                // onNext is skipped and the subject's existing value is the one persisted.
                val pair = (question as LiveData<Pair<SortState, SortState>>).value
                val viewModel = binder as TaskListViewModel
                pair?.let { viewModel.sortSubject.onNext(pair) }
                val editor = viewModel.preferences.edit()
                // Each half of the sort is saved as JSON under its own key. When the subject holds
                // no value, the default SortState is saved instead.
                editor.putString(StringDecoder.decode(-1731587760122831L), Gson().toJson(viewModel.sortSubject.value?.first ?: SortState.defaultFirst()))
                editor.apply()
                val secondEditor = viewModel.preferences.edit()
                secondEditor.putString(StringDecoder.decode(-1731682249403343L), Gson().toJson(viewModel.sortSubject.value?.second ?: SortState.defaultSecond()))
                secondEditor.apply()
                (chip as SortDialogFragment).dismiss()
            }
        }
    }
}
