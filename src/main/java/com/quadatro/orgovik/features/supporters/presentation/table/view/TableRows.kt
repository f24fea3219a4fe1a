/*
 * Filters and sorts lists of SupporterGroup rows for a table view. applyFilters runs a fixed
 * series of column checks, each found by name in ColumnState.columnNames and driven by that
 * column's filter text in TableFilterState. Each check narrows the result of the one before it, so
 * a group is kept only if it passes every active filter. sortRows chains comparators from two
 * TableSortState maps: columns in the first map decide the order, and the second map's columns
 * only break ties left by the first. Both functions return a list and never change the one passed
 * in.
 */
package com.quadatro.orgovik.features.supporters.presentation.table.view

import com.quadatro.orgovik.features.supporters.data.ColumnState
import com.quadatro.orgovik.features.supporters.data.FilterColumnState
import com.quadatro.orgovik.features.supporters.data.FilterOperator
import com.quadatro.orgovik.features.supporters.data.SupporterGroup
import com.quadatro.orgovik.features.supporters.data.TableFilterState
import com.quadatro.orgovik.features.supporters.data.TableSortState
import com.quadatro.orgovik.features.tasklist.data.SortType
import dates.DateFormats
import strings.StringDecoder
import java.text.ParseException
import java.util.Locale

/**
 * Every block below follows the same pattern. It resolves a column index by name, reads that
 * column's filter text and, if the text is set, replaces filteredList with the groups whose value
 * at that index passes the test. A column name missing from columnNames, or a null filter text,
 * skips the block.
 */
fun applyFilters(list: List<SupporterGroup>, state: TableFilterState): List<SupporterGroup> {
    // This var is reassigned by each active block, which is how the filters combine as a logical
    // AND.
    var filteredList = list

    // A missing name gives null from indexOfOrNull, so the whole block is skipped rather than
    // failing.
    ColumnState.columnNames.indexOfOrNull(StringDecoder.decode(-1212467947957199L))?.let { index ->
        state.state[ColumnState.columnNames[index]]?.something?.let { form ->
            filteredList = filteredList.filter {
                // This is a case-sensitive substring test. A group with no row at this index
                // yields null, and null == true is false, so that group is dropped.
                it.rows
                    .getOrNull(index)
                    ?.phone
                    ?.contains(form) == true
            }
        }
    }

    ColumnState.columnNames.indexOfOrNull(StringDecoder.decode(-1212519487564751L))?.let { index ->
        state.state[ColumnState.columnNames[index]]?.something?.let { form ->
            filteredList = filteredList.filter {
                it.rows
                    .getOrNull(index)
                    ?.phone
                    ?.contains(form) == true
            }
        }
    }

    // This is a presence filter: one decoded value keeps only empty cells, another keeps only
    // non-empty ones.
    ColumnState.columnNames.indexOfOrNull(StringDecoder.decode(-1212575322139599L))?.let { index ->
        state.state[ColumnState.columnNames[index]]?.something?.let { form ->
            filteredList = filteredList.filter {
                val column = it.rows.getOrNull(index)?.phone
                when(form) {
                    StringDecoder.decode(-1212609681877967L) -> {
                        // A missing row (null) and an empty string both count as empty here.
                        column.isNullOrEmpty()
                    }
                    StringDecoder.decode(-1212661221485519L) -> {
                        // A missing row gives null, and null == false is false, so a group without
                        // this cell never counts as non-empty.
                        column?.isEmpty() == false
                    }
                    else -> {
                        // Any other filter text leaves every group in place, so an unexpected
                        // value disables this filter instead of hiding rows.
                        true
                    }
                }
            }
        }
    }

    // This is an exact, case-sensitive match on the whole cell, unlike the substring checks above.
    ColumnState.columnNames.indexOfOrNull(StringDecoder.decode(-1212699876191183L))?.let { index ->
        state.state[ColumnState.columnNames[index]]?.something?.let { form ->
            filteredList = filteredList.filter {
                it.rows
                    .getOrNull(index)
                    ?.phone
                    ?.equals(form) == true
            }
        }
    }

    // This is a numeric filter. Both the filter text and the cell must parse as Long, and the
    // FilterOperator held in the same state object chooses the comparison.
    ColumnState.columnNames.indexOfOrNull(StringDecoder.decode(-1212717056060367L))?.let { index ->
        val state = state.state[ColumnState.columnNames[index]]
        // If the filter text is not a valid Long, toLongOrNull returns null and no groups are
        // removed.
        state?.something?.let { form ->
            form.toLongOrNull()?.let { longValue ->
                filteredList = filteredList.filter {
                    // A cell that is missing or not a whole number becomes null, and the null
                    // check on the next line then drops the group.
                    val column = it.rows.getOrNull(index)?.phone?.toLongOrNull()
                    // For example, with filter text "10" and GREATER, a cell "12" is kept, "10" is
                    // dropped and "abc" is dropped. The when has no else branch, so a new
                    // FilterOperator value forces a new branch here.
                    column != null && when(state.operator) {
                        FilterOperator.EQUAL -> column == longValue
                        FilterOperator.GREATER -> column > longValue
                        FilterOperator.GREATER_OR_EQUAL -> column >= longValue
                        FilterOperator.LESS -> column < longValue
                        FilterOperator.LESS_OR_EQUAL -> column <= longValue
                    }
                }
            }
        }
    }

    // This is another substring filter, with the same rule that a missing cell excludes the group.
    ColumnState.columnNames.indexOfOrNull(StringDecoder.decode(-1212751415798735L))?.let { index ->
        state.state[ColumnState.columnNames[index]]?.something?.let { form ->
            filteredList = filteredList.filter {
                it.rows
                    .getOrNull(index)
                    ?.phone
                    ?.contains(form) == true
            }
        }
    }

    // This and the following blocks are exact-match filters, each on its own column. Each one
    // further narrows the list left by the blocks before it.
    ColumnState.columnNames.indexOfOrNull(StringDecoder.decode(-1212777185602511L))?.let { index ->
        state.state[ColumnState.columnNames[index]]?.something?.let { form ->
            filteredList = filteredList.filter {
                it.rows
                    .getOrNull(index)
                    ?.phone
                    ?.equals(form) == true
            }
        }
    }

    ColumnState.columnNames.indexOfOrNull(StringDecoder.decode(-1212794365471695L))?.let { index ->
        state.state[ColumnState.columnNames[index]]?.something?.let { form ->
            filteredList = filteredList.filter {
                it.rows
                    .getOrNull(index)
                    ?.phone
                    ?.equals(form) == true
            }
        }
    }

    ColumnState.columnNames.indexOfOrNull(StringDecoder.decode(-1212850200046543L))?.let { index ->
        state.state[ColumnState.columnNames[index]]?.something?.let { form ->
            filteredList = filteredList.filter {
                it.rows
                    .getOrNull(index)
                    ?.phone
                    ?.equals(form) == true
            }
        }
    }

    ColumnState.columnNames.indexOfOrNull(StringDecoder.decode(-1212893149719503L))?.let { index ->
        state.state[ColumnState.columnNames[index]]?.something?.let { form ->
            filteredList = filteredList.filter {
                it.rows
                    .getOrNull(index)
                    ?.phone
                    ?.equals(form) == true
            }
        }
    }

    ColumnState.columnNames.indexOfOrNull(StringDecoder.decode(-1212940394359759L))?.let { index ->
        state.state[ColumnState.columnNames[index]]?.something?.let { form ->
            filteredList = filteredList.filter {
                it.rows
                    .getOrNull(index)
                    ?.phone
                    ?.equals(form) == true
            }
        }
    }

    ColumnState.columnNames.indexOfOrNull(StringDecoder.decode(-1213043473574863L))?.let { index ->
        state.state[ColumnState.columnNames[index]]?.something?.let { form ->
            filteredList = filteredList.filter {
                it.rows
                    .getOrNull(index)
                    ?.phone
                    ?.equals(form) == true
            }
        }
    }

    ColumnState.columnNames.indexOfOrNull(StringDecoder.decode(-1213116488018895L))?.let { index ->
        state.state[ColumnState.columnNames[index]]?.something?.let { form ->
            filteredList = filteredList.filter {
                it.rows
                    .getOrNull(index)
                    ?.phone
                    ?.equals(form) == true
            }
        }
    }

    // This is a date filter. The filter text and each cell are parsed with DateFormats.formatter,
    // and the resulting time values are compared as Long using the operator.
    ColumnState.columnNames.indexOfOrNull(StringDecoder.decode(-1213185207495631L))?.let { index ->
        val state = state.state[ColumnState.columnNames[index]]
        state?.something?.let { form ->
            val longSelected = try {
                // A ParseException here makes longSelected null, so a date the formatter cannot
                // read turns this filter off instead of emptying the table.
                DateFormats.formatter.parse(form).time
            } catch (e: ParseException) {
                null
            }
            longSelected?.let { longValue ->
                filteredList = filteredList.filter {
                    val columnString = it.rows.getOrNull(index)?.phone
                    // A missing cell, or one the formatter rejects, becomes null. Because of the
                    // trailing == true, that group is excluded.
                    columnString != null && try {
                        DateFormats.formatter.parse(columnString).time
                    } catch (e: ParseException) {
                        null
                    }?.let { column ->
                        when (state.operator) {
                            // EQUAL only matches when both strings parse to the same time value,
                            // not when they merely look alike.
                            FilterOperator.EQUAL -> column == longValue
                            FilterOperator.GREATER -> column > longValue
                            FilterOperator.GREATER_OR_EQUAL -> column >= longValue
                            FilterOperator.LESS -> column < longValue
                            FilterOperator.LESS_OR_EQUAL -> column <= longValue
                        }
                    } == true
                }
            }
        }
    }

    // This presence filter follows the same rules as the earlier one: empty or missing, non-empty,
    // or keep everything for any other text.
    ColumnState.columnNames.indexOfOrNull(StringDecoder.decode(-1213271106841551L))?.let { index ->
        state.state[ColumnState.columnNames[index]]?.something?.let { form ->
            filteredList = filteredList.filter {
                val column = it.rows.getOrNull(index)?.phone
                when(form) {
                    StringDecoder.decode(-1213296876645327L) -> {
                        column.isNullOrEmpty()
                    }
                    StringDecoder.decode(-1213348416252879L) -> {
                        column?.isEmpty() == false
                    }
                    else -> {
                        true
                    }
                }
            }
        }
    }

    // If no filter is active, this is the same list object that was passed in. An empty input
    // always gives an empty result.
    return filteredList
}

/**
 * Returns the index of the first equal element, mapping indexOf's -1 to null so callers can use
 * ?.let. With duplicates, only the first position is found.
 */
fun <T> List<T>.indexOfOrNull(element: T): Int? {
    return indexOf(element).takeIf { it != -1 }
}

/**
 * Entries in each map pair a column index with a SortType. Index 0 sorts by the group's title, and
 * positive indices sort by rows[index].phone. Entries are applied in the map's iteration order,
 * and earlier entries take priority.
 */
fun sortRows(list: List<SupporterGroup>, sortStates: Pair<TableSortState, TableSortState>): List<SupporterGroup> {
    // Neutral base: all rows compare as equal until a sort column decides
    val comparator = Comparator<SupporterGroup> { _, _ ->
        compareValues(1, 1)
    }
    // Each active sort column wraps the comparator built so far and only decides ties
    val comparatorToSort = sortStates.first.state.entries.fold(initial = comparator, operation = { startComparator, entry ->
        val columnIndex = entry.key
        val sortType = entry.value
        if (sortType != SortType.NONE && columnIndex == 0) {
            // Column 0 orders by the part of the title before a decoded delimiter. substringBefore
            // returns the whole title when the delimiter is absent.
            when (sortType) {
                // Lowercasing with the default locale makes the comparison ignore case, but the
                // result can vary with the device locale.
                SortType.ASC -> {
                    object : Comparator<SupporterGroup> {
                        override fun compare(
                            item1: SupporterGroup,
                            item2: SupporterGroup,
                        ) = startComparator.compare(item1, item2)
                            .takeIf { it != 0 }
                            ?: compareValues(
                                item1.title.substringBefore(StringDecoder.decode(-1254550037523407L)).lowercase(Locale.getDefault()),
                                item2.title.substringBefore(StringDecoder.decode(-1254730426149839L)).lowercase(Locale.getDefault())
                            )
                    }
                }
                // DESC swaps item1 and item2 in compareValues, which reverses the order without a
                // separate reversed comparator.
                SortType.DESC -> {
                    object : Comparator<SupporterGroup> {
                        override fun compare(
                            item1: SupporterGroup,
                            item2: SupporterGroup,
                        ) = startComparator.compare(item1, item2)
                            .takeIf { it != 0 }
                            ?: compareValues(
                                item2.title.substringBefore(StringDecoder.decode(-1247416096844751L)).lowercase(Locale.getDefault()),
                                item1.title.substringBefore(StringDecoder.decode(-1247596485471183L)).lowercase(Locale.getDefault())
                            )
                    }
                }
                else -> {
                    startComparator
                }
            }
        } else if (sortType != SortType.NONE && columnIndex > 0) {
            // Every other column reads rows[columnIndex] directly, so every group must have a row
            // at that index or compare will throw.
            when (sortType) {
                SortType.ASC -> {
                    object : Comparator<SupporterGroup> {
                        override fun compare(
                            item1: SupporterGroup,
                            item2: SupporterGroup,
                        ) = startComparator.compare(item1, item2)
                            .takeIf { it != 0 }
                            ?: compareValues(
                                if (columnIndex == 3) { // column 3 is compared numerically
                                    // Column 3 is compared as a Double. A value that does not
                                    // parse becomes null, and how it orders against numbers
                                    // depends on compareValues.
                                    item1.rows[columnIndex].phone.toDoubleOrNull()
                                } else {
                                    // Non-numeric columns compare as lowercased strings, which is
                                    // lexicographic order: "10" sorts before "2".
                                    item1.rows[columnIndex].phone.lowercase(Locale.getDefault())
                                },
                                if (columnIndex == 3) { // column 3 is compared numerically
                                    item2.rows[columnIndex].phone.toDoubleOrNull()
                                } else {
                                    item2.rows[columnIndex].phone.lowercase(Locale.getDefault())
                                }
                            )
                    }
                }
                // For example, with column 3 in ascending order, "2", "10" and "x" sort as x, 2,
                // 10, because compareValues puts null first. In descending order they sort as 10,
                // 2, x.
                SortType.DESC -> {
                    object : Comparator<SupporterGroup> {
                        override fun compare(
                            item1: SupporterGroup,
                            item2: SupporterGroup,
                        ) = startComparator.compare(item1, item2)
                            .takeIf { it != 0 }
                            ?: compareValues(
                                if (columnIndex == 3) { // column 3 is compared numerically
                                    item2.rows[columnIndex].phone.toDoubleOrNull()
                                } else {
                                    item2.rows[columnIndex].phone.lowercase(Locale.getDefault())
                                },
                                if (columnIndex == 3) { // column 3 is compared numerically
                                    item1.rows[columnIndex].phone.toDoubleOrNull()
                                } else {
                                    item1.rows[columnIndex].phone.lowercase(Locale.getDefault())
                                }
                            )
                    }
                }
                else -> {
                    startComparator
                }
            }
        } else {
            // A NONE sort type or a negative column index leaves the chain unchanged, so that
            // entry has no effect.
            startComparator
        }
    })

    // The second map is folded onto the finished first comparator. Its columns therefore matter
    // only for pairs of groups that every column in the first map considers equal.
    val comparatorToSort2 = sortStates.second.state.entries.fold(initial = comparatorToSort, operation = { startComparator, entry ->
        val columnIndex = entry.key
        val sortType = entry.value
        if (sortType != SortType.NONE && columnIndex == 0) {
            when (sortType) {
                SortType.ASC -> {
                    object : Comparator<SupporterGroup> {
                        override fun compare(
                            item1: SupporterGroup,
                            item2: SupporterGroup,
                        ) = startComparator.compare(item1, item2)
                            .takeIf { it != 0 }
                            ?: compareValues(
                                item1.title
                                    .substringBefore(StringDecoder.decode(-1237443182783439L))
                                    .lowercase(Locale.getDefault()),
                                item2.title
                                    .substringBefore(StringDecoder.decode(-1237623571409871L))
                                    .lowercase(Locale.getDefault())
                            )
                    }
                }
                SortType.DESC -> {
                    object : Comparator<SupporterGroup> {
                        override fun compare(
                            item1: SupporterGroup,
                            item2: SupporterGroup,
                        ) = startComparator.compare(item1, item2)
                            .takeIf { it != 0 }
                            ?: compareValues(
                                item2.title
                                    .substringBefore(StringDecoder.decode(-1215139417615311L))
                                    .lowercase(Locale.getDefault()),
                                item1.title
                                    .substringBefore(StringDecoder.decode(-1215319806241743L))
                                    .lowercase(Locale.getDefault())
                            )
                    }
                }
                else -> {
                    startComparator
                }
            }
        } else if (sortType != SortType.NONE && columnIndex > 0) {
            when (sortType) {
                SortType.ASC -> {
                    object : Comparator<SupporterGroup> {
                        override fun compare(
                            item1: SupporterGroup,
                            item2: SupporterGroup,
                        ) = startComparator.compare(item1, item2)
                            .takeIf { it != 0 }
                            ?: compareValues(
                                if (columnIndex == 3) { // column 3 is compared numerically
                                    item1.rows[columnIndex].phone.toDoubleOrNull()
                                } else {
                                    item1.rows[columnIndex].phone.lowercase(Locale.getDefault())
                                },
                                if (columnIndex == 3) { // column 3 is compared numerically
                                    item2.rows[columnIndex].phone.toDoubleOrNull()
                                } else {
                                    item2.rows[columnIndex].phone.lowercase(Locale.getDefault())
                                }
                            )
                    }
                }
                SortType.DESC -> {
                    object : Comparator<SupporterGroup> {
                        override fun compare(
                            item1: SupporterGroup,
                            item2: SupporterGroup,
                        ) = startComparator.compare(item1, item2)
                            .takeIf { it != 0 }
                            ?: compareValues(
                                if (columnIndex == 3) { // column 3 is compared numerically
                                    item2.rows[columnIndex].phone.toDoubleOrNull()
                                } else {
                                    item2.rows[columnIndex].phone.lowercase(Locale.getDefault())
                                },
                                if (columnIndex == 3) { // column 3 is compared numerically
                                    item1.rows[columnIndex].phone.toDoubleOrNull()
                                } else {
                                    item1.rows[columnIndex].phone.lowercase(Locale.getDefault())
                                }
                            )
                    }
                }
                else -> {
                    startComparator
                }
            }
        } else {
            startComparator
        }
    })

    // sortedWith is stable, so groups equal under every active sort column keep their input order.
    // With no active columns, the input order is returned unchanged.
    return list.sortedWith(comparatorToSort2)
}
