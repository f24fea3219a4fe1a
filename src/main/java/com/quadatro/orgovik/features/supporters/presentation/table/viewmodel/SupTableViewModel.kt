/*
 * Holds the state behind a supporters table screen in LiveData: the filter being edited, the
 * active and saved filters, a primary and secondary sort order, and column state. Sort, column,
 * active and saved filter states start from Gson JSON read from SharedPreferences, falling back to
 * defaults when loadJsonPref yields null, and sort and activateTableFilterState write back under
 * the same key expressions used for loading. The edited filter becomes the applied one only
 * through activateTableFilterState. buildFilterItems turns a filter state plus loaded supporter
 * groups into DiffItem rows, one per known column, filling values from getFilterValue and choices
 * from collectColumnOptions.
 */
package com.quadatro.orgovik.features.supporters.presentation.table.viewmodel

import com.quadatro.orgovik.features.supporters.presentation.table.api
import com.quadatro.orgovik.features.supporters.presentation.table.locationSource
import com.quadatro.orgovik.features.supporters.presentation.table.getLocations
import android.content.SharedPreferences

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.google.gson.Gson
import com.quadatro.core.data.model.Location
import com.quadatro.core.system.base.baseAdapter.DiffItem
import com.quadatro.core.system.dialogs.loadJsonPref
import com.quadatro.orgovik.features.supporters.data.ColumnState
import com.quadatro.orgovik.features.supporters.data.ColumnsItem
import com.quadatro.orgovik.features.supporters.data.FilterItem
import com.quadatro.orgovik.features.supporters.data.FilterOperator
import com.quadatro.orgovik.features.supporters.data.ListIdItem
import com.quadatro.orgovik.features.supporters.data.SupporterGroup
import com.quadatro.orgovik.features.supporters.data.SupporterList
import com.quadatro.orgovik.features.supporters.data.TableFilterState
import com.quadatro.orgovik.features.supporters.data.TableSortState
import com.quadatro.orgovik.features.supporters.domain.SupporterListUseCase
import app.locations.LocationHierarchyLoader
import io.reactivex.Single

class SupTableViewModel(
    val supportersRepository: SupporterListUseCase,
    val preferences: SharedPreferences,
    val locationRepository: LocationHierarchyLoader,
) : ViewModel()
{
    /**
     * Delegates to the loader's locationSource, so the returned Single runs wherever that source
     * schedules it.
     */
    fun fetchLocations(id: Long, type: Location.Type): Single<List<Location>> =
        locationRepository.locationSource.getLocations(id, type)

    /**
     * The filter being edited; unlike the other states it is not read from preferences, so it
     * starts empty on each new ViewModel.
     */
    val tableFilterState = MutableLiveData(TableFilterState.create())

    /**
     * First is the primary sort, second the secondary; each half falls back on its own, so a
     * missing secondary entry still keeps a stored primary one.
     */
    var sortState: MutableLiveData<Pair<TableSortState, TableSortState>> =
        MutableLiveData(
            Pair(
                loadJsonPref(-1204745596758991L, preferences, strings.StringDecoder.decode(-1204638222576591L), Gson(), TableSortState::class.java)
                    ?: TableSortState.create(),
                loadJsonPref(-1204883035712463L, preferences, strings.StringDecoder.decode(-1204749891726287L), Gson(), TableSortState::class.java)
                    ?: TableSortState.createSecondary(),
            )
        )

    var pageSize = 0
    var pageNumber = 0

    var columnState: MutableLiveData<ColumnState> =
        MutableLiveData(
            loadJsonPref(-1204960345123791L, preferences, strings.StringDecoder.decode(-1204887330679759L), Gson(), ColumnState::class.java)
                ?: ColumnState.create()
        )

    /**
     * The filter the table applies, restored from the same key that activateTableFilterState
     * writes.
     */
    var activeFilterState =
        MutableLiveData(
            loadJsonPref(-1205080604208079L, preferences, strings.StringDecoder.decode(-1204964640091087L), Gson(), TableFilterState::class.java)
                ?: TableFilterState.create()
        )

    /**
     * Written together with activeFilterState, so after an activation both hold the same state.
     */
    var savedFilterState =
        MutableLiveData(
            loadJsonPref(-1205222338128847L, preferences, strings.StringDecoder.decode(-1205084899175375L), Gson(), TableFilterState::class.java)
                ?: TableFilterState.create()
        )

    /**
     * Reads the filter of the column at index in ColumnState.columnNames; an index outside that
     * range throws rather than returning null.
     */
    fun getFilterValue(
        tableFilterState: TableFilterState,
        index: Int,
    ): String? {
        val filterState = tableFilterState.state[ColumnState.columnNames[index]]
        // Precedence is address, then long, then string: with no address and long 5 the result is
        // "5" even if a string is also set. Null when the column has no filter entry.
        return filterState?.address?.toString() ?: filterState?.long?.toString() ?: filterState?.string
    }

    /** The filter text shown for a referent table column. */
    fun filterText(state: TableFilterState, column: Int): String? = getReferentFilterValue(state, column)

    /** The edited filter, under the name the referent filter's reset pushes a new state to. */
    val filterSubject: FilterStatePusher get() = FilterStatePusher(tableFilterState)

    /**
     * Same lookup as getFilterValue, but indexes ColumnState.referentColumnNames into the same
     * state map, so one TableFilterState can serve both column sets.
     */
    fun getReferentFilterValue(
        tableFilterState: TableFilterState,
        index: Int,
    ): String? {
        val filterState = tableFilterState.state[ColumnState.referentColumnNames[index]]
        return filterState?.address?.toString() ?: filterState?.long?.toString() ?: filterState?.string
    }

    /** Makes the edited filter the one the table applies and keeps it for the next start. */
    fun activateTableFilterState(state: TableFilterState) {
        // Both LiveData are set before the write, so observers see the new filter even while the
        // asynchronous apply is still pending.
        activeFilterState.value = state
        savedFilterState.value = state
        // Both keys get the same JSON, matching the loading keys of activeFilterState and
        // savedFilterState.
        preferences.edit()
            .putString(strings.StringDecoder.decode(-1204964640091087L), Gson().toJson(state))
            .putString(strings.StringDecoder.decode(-1205084899175375L), Gson().toJson(state))
            .apply()
    }

    /** Empties the filter being edited; the table keeps its active filter until one is applied. */
    fun clearSort() {
        tableFilterState.value = TableFilterState.create()
    }

    /** Sets both sort states and keeps them for the next start. */
    fun sort(first: TableSortState, second: TableSortState) {
        sortState.value = Pair(first, second)
        // Keys match those read when sortState is built, so the next ViewModel restores this pair.
        preferences.edit()
            .putString(strings.StringDecoder.decode(-1204638222576591L), Gson().toJson(first))
            .putString(strings.StringDecoder.decode(-1204749891726287L), Gson().toJson(second))
            .apply()
    }

    /**
     * Instance shortcut that passes this ViewModel and packs the filter and groups into the Pair
     * the companion version expects.
     */
    fun buildFilterItems(filter: TableFilterState, supporters: List<SupporterGroup>): List<DiffItem> =
        buildFilterItems(this, Pair(filter, supporters))

    companion object {
        fun getFilterOperator(viewModel: SupTableViewModel, tableFilterState: TableFilterState, index: Int): FilterOperator {
            // A column with no filter entry, or an entry without an operator, defaults to EQUAL.
            return tableFilterState.state[ColumnState.columnNames[index]]?.operator ?: FilterOperator.EQUAL
        }

        // A fixed leading option followed by the distinct non-empty cell values of the column.
        fun collectColumnOptions(viewModel: SupTableViewModel, supporters: List<SupporterGroup>, index: Int): List<String> = listOf(strings.StringDecoder.decode(-1207180843215823L)) + supporters.map { it.rows.elementAtOrNull(index)?.phone }.filterNotNull()
            .filter { it.isNotEmpty() }
            .distinct()

        // Builds one filter row for every listed column that exists in ColumnState.columnNames.
        fun buildFilterItems(viewModel: SupTableViewModel, filters: Pair<TableFilterState, List<SupporterGroup>>): List<DiffItem> {
            // Rows are appended in the order of the add calls below, which sets the order the
            // filter list shows.
            val items = mutableListOf<DiffItem>()

            fun addStringFilter(columnName: String, optionsFor: (Int) -> List<String>) {
                // Columns missing from columnNames are skipped silently, so a renamed or removed
                // column only drops its row instead of failing.
                val columnIndex = ColumnState.columnNames.indexOf(columnName).takeIf { it != -1 } ?: return

                items += ColumnsItem(
                    name = ColumnState.columnNames[columnIndex],
                    options = optionsFor(columnIndex),
                    value = viewModel.getFilterValue(filters.first, columnIndex),
                )
            }

            // Produces an operator row: the operator comes from the caller's lambda, the value
            // from the current filter.
            fun addOperatorFilter(columnName: String, operatorFor: (Int) -> FilterOperator) {
                val columnIndex = ColumnState.columnNames.indexOf(columnName).takeIf { it != -1 } ?: return

                items += FilterItem(
                    name = ColumnState.columnNames[columnIndex],
                    operator = operatorFor(columnIndex),
                    value = viewModel.getFilterValue(filters.first, columnIndex),
                )
            }

            // Same lookup as addStringFilter, but the row is a SupporterList.
            fun addListFilter(columnName: String, optionsFor: (Int) -> List<String>) {
                val columnIndex = ColumnState.columnNames.indexOf(columnName).takeIf { it != -1 } ?: return

                items += SupporterList(
                    name = ColumnState.columnNames[columnIndex],
                    options = optionsFor(columnIndex),
                    value = viewModel.getFilterValue(filters.first, columnIndex),
                )
            }

            // Id list rows carry only the current value and take no options.
            fun addListIdFilter(columnName: String) {
                val columnIndex = ColumnState.columnNames.indexOf(columnName).takeIf { it != -1 } ?: return

                items += ListIdItem(
                    name = ColumnState.columnNames[columnIndex],
                    value = viewModel.getFilterValue(filters.first, columnIndex),
                )
            }

            // Options come from the data: for phones "1", "", null, "1", "2" the list is the fixed
            // leading option, then "1" and "2", with blanks, nulls and repeats dropped and
            // first-seen order kept; rows shorter than the index give null via elementAtOrNull.
            addStringFilter(strings.StringDecoder.decode(-1207447131188175L)) { columnIndex -> collectColumnOptions(viewModel, filters.second, columnIndex) }
            addStringFilter(strings.StringDecoder.decode(-1207498670795727L)) { columnIndex -> collectColumnOptions(viewModel, filters.second, columnIndex) }
            // Yes/no columns get a fixed three-item list that does not depend on the loaded
            // supporters.
            addStringFilter(strings.StringDecoder.decode(-1207524440599503L)) { _ -> listOf(strings.StringDecoder.decode(-1207180843215823L), "Да", "Не") }
            addStringFilter(strings.StringDecoder.decode(-1207580275174351L)) { _ -> listOf(strings.StringDecoder.decode(-1207180843215823L), "Да", "Не") }
            addStringFilter(strings.StringDecoder.decode(-1207614634912719L)) { columnIndex -> collectColumnOptions(viewModel, filters.second, columnIndex) }

            // Operator rows reuse the stored operator so reopening the filter keeps it, or EQUAL
            // when none was set.
            addOperatorFilter(strings.StringDecoder.decode(-1207631814781903L)) { columnIndex -> getFilterOperator(viewModel, filters.first, columnIndex) }

            addListIdFilter(strings.StringDecoder.decode(-1207666174520271L))

            // These three rows are list-style but take the same data-derived options as the string
            // rows.
            addListFilter(strings.StringDecoder.decode(-1207691944324047L)) { columnIndex -> collectColumnOptions(viewModel, filters.second, columnIndex) }
            addListFilter(strings.StringDecoder.decode(-1207709124193231L)) { columnIndex -> collectColumnOptions(viewModel, filters.second, columnIndex) }
            addListFilter(strings.StringDecoder.decode(-1207764958768079L)) { columnIndex -> collectColumnOptions(viewModel, filters.second, columnIndex) }

            addStringFilter(strings.StringDecoder.decode(-1207807908441039L)) { columnIndex -> collectColumnOptions(viewModel, filters.second, columnIndex) }
            addStringFilter(strings.StringDecoder.decode(-1207855153081295L)) { columnIndex -> collectColumnOptions(viewModel, filters.second, columnIndex) }
            addStringFilter(strings.StringDecoder.decode(-1207958232296399L)) { columnIndex -> collectColumnOptions(viewModel, filters.second, columnIndex) }
            addStringFilter(strings.StringDecoder.decode(-1208031246740431L)) { columnIndex -> collectColumnOptions(viewModel, filters.second, columnIndex) }

            // The final operator row comes last, after the string columns.
            addOperatorFilter(strings.StringDecoder.decode(-1208099966217167L)) { columnIndex -> getFilterOperator(viewModel, filters.first, columnIndex) }

            // Empty when none of the listed names are in ColumnState.columnNames.
            return items
        }
    }
}
