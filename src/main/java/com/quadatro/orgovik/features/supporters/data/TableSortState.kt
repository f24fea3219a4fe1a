/*
 * Keeps a SortType for each column index, with the indices defined by sortStateNames. The default
 * factory sorts index 0 ascending and leaves every other index NONE, while the all-none factory
 * sets every index to NONE.
 */
package com.quadatro.orgovik.features.supporters.data

import com.quadatro.orgovik.features.tasklist.data.SortType
import com.quadatro.orgovik.system.adapters.SortState
import strings.StringDecoder

/**
 * The given map is copied with toMutableMap before SortState receives it, so later changes to the
 * caller's map do not reach this state.
 */
class TableSortState (

    tablestate: Map<Int, SortType>

) : SortState(tablestate.toMutableMap()) {

    companion object {
        @JvmField
        val sortStateNames: List<String> = buildList {
            addAll(listOf(StringDecoder.decode(-1182867033353167L)))
            addAll(ColumnState.columnNames.subList(1, ColumnState.columnNames.size - 1))
        }

        /**
         * With five names the result is {0=ASC, 1=NONE, 2=NONE, 3=NONE, 4=NONE}, because the put
         * after the loop overwrites index 0's NONE.
         */
        fun createDefault() : TableSortState {
            val state: MutableMap<Int,SortType> = mutableMapOf()
            for ((index,_) in sortStateNames.withIndex()) {
                state.put(index,SortType.NONE)
            }
            state.put(0, SortType.ASC)

            return TableSortState(state)
        }

        /**
         * The primary aliases lead to createDefault and the secondary aliases to createAllNone.
         */
        fun create() = createDefault()
        fun defaultPrimary() = createDefault()
        fun createSecondary() = createAllNone()
        fun defaultSecondary() = createAllNone()

        fun createAllNone() : TableSortState {
            val state: MutableMap<Int,SortType> = mutableMapOf()
            for ((index,_) in sortStateNames.withIndex()) {
                state.put(index,SortType.NONE)
            }
            return TableSortState(state)
        }
    }
}
