/*
 * Binds a filter row for a SupporterList column and, on tap, opens a dialog with a scrolling
 * string picker and a search field, so the user can choose one value for that column. The chosen
 * value is written into the shared TableFilterState as an EQUAL filter keyed by listId. Picking
 * the leading entry removes that column's filter instead. Each change copies the state map,
 * modifies the copy and reassigns the LiveData value so observers are notified.
 */
@file:JvmName("ItemFilterPickerDelegateKt")

package com.quadatro.orgovik.features.supporters.presentation.table.view.adapter

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import com.google.android.material.textfield.TextInputEditText
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateLayoutContainerViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateLayoutContainer
import com.quadatro.core.system.base.baseAdapter.DiffItem
import com.quadatro.core.system.dialogs.matchesSearchPart
import com.quadatro.orgovik.R
import com.quadatro.orgovik.features.global.presentation.FastPickerScrollListener
import com.quadatro.orgovik.features.supporters.data.FilterColumnState
import com.quadatro.orgovik.features.supporters.data.FilterOperator
import com.quadatro.orgovik.features.supporters.data.SupporterList
import com.quadatro.orgovik.features.supporters.data.TableFilterState
import com.quadatro.orgovik.system.extensions.afterTextChangedRx
import com.quadatro.orgovik.system.widget.FastNumberPickerView
import app.helpers.AppUtils
import java.util.Locale
import strings.StringDecoder

fun itemFilterPickerDelegate(
    fragment: Fragment,
    localFilterState: MutableLiveData<TableFilterState>
): AdapterDelegate<List<DiffItem>> =
    adapterDelegateLayoutContainer<SupporterList, DiffItem>(R.layout.item_filter_spinner) {
        // The row shows the column id and the current title, with a decoded fallback when title is
        // null. The click handler passes this holder, so the dialog reads the item bound at the
        // moment of the click.
        bind {
            itemView.findViewById<TextView>(R.id.tvName).text = item.listId
            itemView.findViewById<TextView>(R.id.tvSelectedItem).text =
                item.title ?: StringDecoder.decode(-1233599187053519L)
            itemView.findViewById<LinearLayout>(R.id.llFilterItem).setOnClickListener { view ->
                onFilterClick(
                    holder = this,
                    fragment = fragment,
                    t = localFilterState,
                    view = view
                )
            }
        }
    }

internal fun onFilterClick(
    holder: AdapterDelegateLayoutContainerViewHolder<SupporterList>,
    fragment: Fragment,
    t: MutableLiveData<TableFilterState>,
    view: View
) {
    // The first element of items is skipped, so picker position p maps to values[p - 1].
    val values = holder.item.items.drop(1)
    val title = holder.item.listId
    // Finds the current title by value. With duplicates, indexOf returns the first match, and a
    // title not in values leaves selectedIndex null.
    val selectedIndex =
        values.find { it == holder.item.title }?.let {
            values.indexOf(it)
        }
    val dialogView = fragment.layoutInflater.inflate(R.layout.dialog_stringpicker, null)
    val tvTitle: TextView = dialogView.findViewById(R.id.tvTitle)
    tvTitle.text = title
    dialogView.findViewById<FastNumberPickerView>(R.id.numberPicker).apply {
        // Position 0 is an extra leading entry; confirming it clears the filter
        displayedValues =
            (listOf(StringDecoder.decode(-1233925604568015L)) +
                values.map { it })
                .toTypedArray()
        minValue = 0
        // Positions run from 0 to values.size, one more than the number of values because of the
        // leading entry.
        maxValue = values.size
        // Shifts by one for the leading entry. For example, a title at values[2] shows at position
        // 3, and no match selects position 0.
        value =
            if (selectedIndex != null) {
                selectedIndex + 1
            } else {
                0
            }
        setOnScrollListener(FastPickerScrollListener(this))
    }
    dialogView.findViewById<TextInputEditText>(R.id.etSearch).afterTextChangedRx(true) { query ->
        // An entry matches when it matches every part of the split query
        val parts = query.split(StringDecoder.decode(-1235141080312783L))
        // indexOfFirst returns -1 when no entry matches, and then the picker stays where it is.
        val foundIndex =
            values.indexOfFirst { text ->
                parts.all {
                    // Both sides are lowercased with the default locale before matching, so the
                    // search ignores case.
                    val textLower = text.lowercase(Locale.getDefault())
                    val partLower = it.lowercase(Locale.getDefault())
                    matchesSearchPart(-1235321468939215L, partLower, textLower, partLower, false, 2)
                }
            }
        if (foundIndex != -1) {
            // Adding 1 turns an index in values into a picker position.
            dialogView.findViewById<FastNumberPickerView>(R.id.numberPicker).scrollToValue(foundIndex + 1)
        }
    }

    // apply returns the builder itself, so alertDialog is an AlertDialog.Builder, and that builder
    // is what gets passed to AppUtils.showDialog.
    val alertDialog =
        AlertDialog.Builder(fragment.requireContext()).apply {
            setView(dialogView)
            setPositiveButton(StringDecoder.decode(-1234535489924047L)) { di, i ->
                if (dialogView.findViewById<FastNumberPickerView>(R.id.numberPicker).value == 0) {
                    // The state map is copied into a mutable map before the removal, so the
                    // previously held map is not mutated. If the LiveData holds null, nothing
                    // changes and null is assigned again.
                    t.value.apply {
                        this?.state =
                            (this?.state ?: mapOf()).toMutableMap().apply {
                                remove(holder.item.listId)
                            }
                    }.let {
                        // Reassigning the same instance is what makes LiveData dispatch the change
                        // to its observers.
                        t.value = it
                    }
                } else {
                    // Picker value p selects values[p - 1]. getOrNull gives null only when p - 1
                    // falls outside values, and that case throws.
                    val item =
                        values.getOrNull(
                            dialogView.findViewById<FastNumberPickerView>(R.id.numberPicker).value - 1
                        ) ?: throw Exception(
                            StringDecoder.decode(-1236940671609807L)
                        )
                    t.value.apply {
                        this?.state =
                            (this?.state ?: mapOf()).toMutableMap().apply {
                                // Any earlier filter for this column is replaced, because the map
                                // is keyed by listId.
                                put(
                                    holder.item.listId,
                                    FilterColumnState(
                                        FilterOperator.EQUAL,
                                        item
                                    )
                                )
                            }
                    }.let {
                        t.value = it
                    }
                }
            }
        }
    AppUtils.showDialog(alertDialog, -1234548374825935L)
}
