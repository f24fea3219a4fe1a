/*
 * Builds a list-adapter delegate that shows one filter row per FilterItem and lets the user set or
 * clear that column's filter through a spinner of operators. Picking an operator opens one of two
 * dialogs: a number entry for ordinary items or a time picker for negated ones. The accept button
 * of either dialog passes the value back through a callback. That callback writes a
 * FilterColumnState under the item's listId into the shared localFilterState and reassigns the
 * LiveData so observers see the change. Picking the spinner's first entry removes that column's
 * entry instead.
 */
package com.quadatro.orgovik.features.supporters.presentation.table.view.adapter

import android.app.Dialog
import android.app.TimePickerDialog
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import com.google.android.material.textfield.TextInputEditText
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateLayoutContainerViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateLayoutContainer
import com.quadatro.core.system.base.baseAdapter.DiffItem
import com.quadatro.orgovik.R
import com.quadatro.orgovik.features.supporters.data.FilterColumnState
import com.quadatro.orgovik.features.supporters.data.FilterItem
import com.quadatro.orgovik.features.supporters.data.FilterOperator
import com.quadatro.orgovik.features.supporters.data.TableFilterState
import com.quadatro.orgovik.system.widget.ReselectableSpinner
import com.quadatro.uikit.OutlineButton

/**
 * Every row's handlers write into the one localFilterState passed here, so all rows share and edit
 * the same TableFilterState map, keyed by each item's listId.
 */
fun itemFilterOperatorDelegate(
    localFilterState: MutableLiveData<TableFilterState>
): AdapterDelegate<List<DiffItem>> {

    // Handles FilterItem entries within a list of DiffItem, inflating the spinner row layout for
    // each.
    return adapterDelegateLayoutContainer<FilterItem, DiffItem>(R.layout.item_filter_spinner) {
        bind {
            // Position 0 holds an entry with no operator, and positions 1 onward follow
            // FilterOperator.values() in order, so position 3 shows the third operator's text.
            val items = listOf(strings.StringDecoder.decode(-1226259087944655L)) + FilterOperator.values().map { it.text }

            itemView.findViewById<TextView>(R.id.tvName).text = item.listId

            val selectedTextView = itemView.findViewById<TextView>(R.id.tvSelectedItem)
            // With a value of 5, the label reads the operator text's first two characters, a space
            // and 5. With a null value, the fixed fallback text shows instead.
            selectedTextView.text = item.value?.let {
                "${item.operator.text.take(2)} $it"
            } ?: strings.StringDecoder.decode(-1226306332584911L)

            // Tapping anywhere on the row opens the spinner's dropdown, as if the spinner itself
            // were tapped.
            itemView.findViewById<LinearLayout>(R.id.llFilterItem).setOnClickListener {
                val spinner = itemView.findViewById<ReselectableSpinner>(R.id.spinnerItem)
                spinner.performClick()
            }

            // The adapter and listener are set anew on each bind, so a recycled row gets a fresh
            // listener whose initial-select flag starts false again.
            itemView.findViewById<ReselectableSpinner>(R.id.spinnerItem).apply {
                adapter = ArrayAdapter(
                    this@adapterDelegateLayoutContainer.context,
                    R.layout.li_spinner,
                    items
                )
                onItemSelectedListener =
                    object : AdapterView.OnItemSelectedListener {
                        // Ignores the selection the spinner reports when it is first set up
                        private var didInitialSelect = false
                        override fun onItemSelected(
                            parent: AdapterView<*>?,
                            view: View?,
                            position: Int,
                            id: Long
                        ) {
                            if (didInitialSelect) {
                                // Operators are found by matching text, not by position. A text
                                // that matches none falls back to EQUAL, and duplicate texts
                                // resolve to the first match.
                                val operator = if(position!=0) {
                                    val text = items[position]
                                    FilterOperator.values().find { it.text == text } ?: FilterOperator.EQUAL
                                } else null

                                if(operator!=null) {
                                    when {
                                        // Negated items take a picked time and store it as text;
                                        // all others take a number and store it as a long.
                                        item.negated -> showSetTimeDatePopup(this@adapterDelegateLayoutContainer, operator) { value ->
                                            val oldState = localFilterState.value
                                            oldState?.apply {
                                                // toMutableMap builds a new map, so the old map
                                                // object stays unchanged, and a null state starts
                                                // from an empty map. If the LiveData holds null,
                                                // nothing is written.
                                                state = (state ?: emptyMap()).toMutableMap()
                                                    .apply {
                                                        put(
                                                            item.listId,
                                                            FilterColumnState(
                                                                operator = operator,
                                                                string = value
                                                            )
                                                        )
                                                    }
                                            }
                                            // The change above was made in place on the same
                                            // object, so this reassignment is what makes LiveData
                                            // notify its observers.
                                            localFilterState.value = oldState
                                        }

                                        else -> showSetValuePopup(this@adapterDelegateLayoutContainer, operator) { value ->
                                            val oldState = localFilterState.value
                                            oldState?.apply {
                                                // This is the same copy-and-put as the negated
                                                // branch, but the number goes into the long field
                                                // instead of the string field.
                                                state = (state ?: emptyMap()).toMutableMap()
                                                    .apply {
                                                        put(
                                                            item.listId,
                                                            FilterColumnState(
                                                                operator = operator,
                                                                long = value
                                                            )
                                                        )
                                                    }
                                            }

                                            localFilterState.value = oldState
                                        }
                                    }
                                }
                                else {
                                    // Position 0 clears this column's filter. Removing a listId
                                    // that is absent leaves the map as it was, but observers are
                                    // still notified.
                                    val oldState = localFilterState.value
                                    oldState?.apply {
                                        state = (state ?: emptyMap()).toMutableMap()
                                            .apply {
                                                remove(item.listId)
                                            }
                                    }
                                    localFilterState.value = oldState
                                }
                            } else {
                                didInitialSelect = true
                            }
                        }

                        override fun onNothingSelected(parent: AdapterView<*>?) {
                        }

                    }
            }
        }
    }
}

/**
 * Shows a dialog titled with the row's listId and the chosen operator, and hands a parsed number
 * to onAccept.
 */
private fun showSetValuePopup(
    holder: AdapterDelegateLayoutContainerViewHolder<FilterItem>, operator: FilterOperator, onAccept: (Long) -> Unit,
) {
    val dialog = Dialog(holder.context)
    dialog.setContentView(R.layout.dialog_set_value)
    dialog.findViewById<TextView>(R.id.tvTitle).text = holder.item.listId
    dialog.findViewById<TextView>(R.id.tvOperator).text = operator.text
    // The field starts with the row's current value, if any, so the user edits the existing text
    // rather than typing from scratch.
    holder.item.value?.let {
        dialog.findViewById<TextInputEditText>(R.id.etValue)
            .setText(it, TextView.BufferType.EDITABLE)
    }

    dialog.findViewById<OutlineButton>(R.id.btnAccept).setOnClickListener {
        dialog.findViewById<TextInputEditText>(R.id.etValue)
            .text.toString().toLongOrNull()?.let(onAccept)
        dialog.dismiss()
    }
    dialog.findViewById<OutlineButton>(R.id.btnCancel).setOnClickListener {
        dialog.dismiss()
    }
    dialog.window?.let {
        // A color of 0 is fully transparent, so only the dialog layout's own background shows
        // behind its content.
        it.setBackgroundDrawable(ColorDrawable(0))
    }
    dialog.show()
}

/**
 * Works like the number popup, but the value comes from a time picker and is passed to onAccept as
 * formatted text.
 */
private fun showSetTimeDatePopup(
    holder: AdapterDelegateLayoutContainerViewHolder<FilterItem>, operator: FilterOperator, onAccept: (String) -> Unit,
) {
    val dialog = Dialog(holder.context)
    dialog.setContentView(R.layout.dialog_datetime_picker)
    dialog.findViewById<TextView>(R.id.tvTimeTitle).text = holder.item.listId
    dialog.findViewById<TextView>(R.id.tvTimeOperator).text = operator.text
    // Stays null until a time is picked, so pressing accept before that closes the dialog without
    // calling onAccept.
    var time: String? = null

    dialog.findViewById<TextInputEditText>(R.id.etTime).setOnClickListener {

        // Opens at 0 hours and 0 minutes in 24-hour mode on every tap, not at the last picked
        // time.
        TimePickerDialog(
            holder.context, { _, hourOfDay, minute ->
                // The picked time is kept for the accept button.
                time = String.format(
                    strings.StringDecoder.decode(-1236760282983375L), hourOfDay, minute
                )
                dialog.findViewById<TextInputEditText>(R.id.etTime)
                    .setText(time, TextView.BufferType.EDITABLE)
            }, 0, 0, true
        ).show()
    }

    dialog.findViewById<OutlineButton>(R.id.btnTimeAccept).setOnClickListener {
        time?.let(onAccept)
        dialog.dismiss()
    }
    dialog.findViewById<OutlineButton>(R.id.btnTimeCancel).setOnClickListener {
        dialog.dismiss()
    }
    dialog.window?.let {
        it.setBackgroundDrawable(ColorDrawable(0))
    }
    dialog.show()
}

/** The set-value popup's cancel: the popup closes and the filter keeps its value. */
internal fun cancelSetValuePopup(dialog: Dialog, view: View) {
    dialog.dismiss()
}
