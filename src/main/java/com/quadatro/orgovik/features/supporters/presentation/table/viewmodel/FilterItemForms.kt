package com.quadatro.orgovik.features.supporters.presentation.table.viewmodel

import com.quadatro.orgovik.features.supporters.data.ColumnsItem
import com.quadatro.orgovik.features.supporters.data.FilterItem
import com.quadatro.orgovik.features.supporters.data.FilterOperator
import com.quadatro.orgovik.features.supporters.data.ListIdItem
import com.quadatro.orgovik.features.supporters.data.SupporterList

/*
 * The filter rows as the supporters table's filter list builds them: [name] is the row's column
 * (its listId), [options] the values offered, [value] the value chosen now.
 */

internal fun ColumnsItem(name: String, options: List<String>, value: String?) =
    ColumnsItem(listId = name, values = options, label = value)

internal fun FilterItem(name: String, operator: FilterOperator, value: String?) =
    FilterItem(listId = name, operator = operator, value = value)

internal fun SupporterList(name: String, options: List<String>, value: String?) =
    SupporterList(listId = name, items = options, title = value)

internal fun ListIdItem(name: String, value: String?) =
    ListIdItem(listId = name, text = value)

/** Sets the filter being edited (the referent filter's reset pushes the empty state). */
class FilterStatePusher(private val state: androidx.lifecycle.MutableLiveData<com.quadatro.orgovik.features.supporters.data.TableFilterState>) {
    fun push(value: com.quadatro.orgovik.features.supporters.data.TableFilterState) {
        state.value = value
    }
}

/** The supporters tables' view model under the name the referent filter's column step casts to. */
typealias SupTableViewModel2 = SupTableViewModel
