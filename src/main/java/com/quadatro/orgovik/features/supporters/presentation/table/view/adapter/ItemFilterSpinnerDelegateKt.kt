/*
 * Binds a filter row for a ColumnsItem whose values are listed in a ReselectableSpinner, and
 * tapping the row opens that spinner. Each user selection updates the shared TableFilterState. A
 * regular value becomes an EQUAL filter keyed by listId, while a value equal to a decoded sentinel
 * removes the column's filter. The state map is copied, modified and reassigned to the LiveData so
 * observers see the change.
 */
@file:JvmName("ItemFilterSpinnerDelegateKt")

package com.quadatro.orgovik.features.supporters.presentation.table.view.adapter

import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateLayoutContainerViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateLayoutContainer
import com.quadatro.core.system.base.baseAdapter.DiffItem
import com.quadatro.orgovik.R
import com.quadatro.orgovik.features.supporters.data.ColumnsItem
import com.quadatro.orgovik.features.supporters.data.FilterColumnState
import com.quadatro.orgovik.features.supporters.data.FilterOperator
import com.quadatro.orgovik.features.supporters.data.TableFilterState
import com.quadatro.orgovik.system.widget.ReselectableSpinner
import strings.StringDecoder

fun itemFilterEqualSpinnerDelegate(
    localFilterState: MutableLiveData<TableFilterState>
): AdapterDelegate<List<DiffItem>> =
    adapterDelegateLayoutContainer<ColumnsItem, DiffItem>(R.layout.item_filter_spinner) {
        bind {
            itemView.findViewById<TextView>(R.id.tvName).text = item.listId
            itemView.findViewById<TextView>(R.id.tvSelectedItem).text =
                item.label ?: StringDecoder.decode(-1235506152532943L)
            itemView.findViewById<LinearLayout>(R.id.llFilterItem).setOnClickListener { view ->
                onSpinnerClick(
                    holder = this,
                    view = view
                )
            }

            // The adapter and the listener are recreated on every bind, so a recycled row starts
            // with a fresh hasSelected flag.
            itemView.findViewById<ReselectableSpinner>(R.id.spinnerItem).adapter =
                ArrayAdapter(
                    context,
                    R.layout.li_spinner,
                    item.values
                )
            itemView.findViewById<ReselectableSpinner>(R.id.spinnerItem).onItemSelectedListener =
                object : AdapterView.OnItemSelectedListener {
                    // The first selection event is ignored
                    private var hasSelected = false

                    override fun onItemSelected(
                        parent: AdapterView<*>?,
                        view: View?,
                        position: Int,
                        id: Long
                    ) {
                        // Handles every event after the first. For example, choosing values[3]
                        // stores EQUAL with values[3] under listId.
                        if (hasSelected) {
                            localFilterState.value.apply {
                                this?.state =
                                    (this?.state ?: mapOf()).toMutableMap().apply {
                                        // Selecting the entry equal to the decoded sentinel clears
                                        // this column's filter rather than filtering on it.
                                        if (item.values[position] != StringDecoder.decode(-1234793187961807L)) {
                                            put(
                                                item.listId,
                                                FilterColumnState(
                                                    FilterOperator.EQUAL,
                                                    item.values[position]
                                                )
                                            )
                                        } else {
                                            remove(item.listId)
                                        }
                                    }
                            }.let {
                                // Reassigning the same instance makes LiveData notify observers. A
                                // null value stays null.
                                localFilterState.value = it
                            }
                        } else {
                            hasSelected = true
                        }
                    }

                    override fun onNothingSelected(parent: AdapterView<*>?) {}
                }
        }
    }

internal fun onSpinnerClick(
    holder: AdapterDelegateLayoutContainerViewHolder<ColumnsItem>,
    view: View
) {
    // performClick opens the spinner's own dropdown, so tapping anywhere in the row acts like
    // tapping the spinner.
    holder.itemView.findViewById<ReselectableSpinner>(R.id.spinnerItem).performClick()
}
