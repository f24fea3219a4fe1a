/*
 * Pages through two sort states, each shown as a nested SortListAdapter listing titles with that
 * state's direction per title. Screens pass states in through states; StatesObserver diffs pages
 * by their maps and rebinds all pages. A tap on a row rewrites the matching state inside the
 * liveStates pair and reassigns the LiveData value to itself so its observers fire.
 */
package com.quadatro.orgovik.system.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quadatro.orgovik.R
import com.quadatro.orgovik.features.tasklist.data.SortType
import com.quadatro.orgovik.system.extensions.dispatchDiffUpdates
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty
import app.tasklist.filter.changeSortOrder as invertSortType

class SortViewPagerAdapter<T : SortState>(
    val context: Context,
    val liveStates: MutableLiveData<Pair<T, T>?>,
    val titles: List<String>,
    val stateFactory: (() -> T)
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private inner class StatesObserver(initial: List<SortState>) : ObservableProperty<List<SortState>>(initial) {
        override fun afterChange(property: KProperty<*>, oldValue: List<SortState>, newValue: List<SortState>) {
            this@SortViewPagerAdapter.dispatchDiffUpdates(oldValue, newValue) { a, b -> a.state == b.state }
            notifyItemRangeChanged(0, newValue.size)
        }
    }

    /**
     * Two factory states stand in before any are handed in, matching pages 0 and 1 that the click
     * handler maps onto the pair.
     */
    private var sortStates: List<SortState> by StatesObserver(listOf(stateFactory.invoke(), stateFactory.invoke()))

    // The sort states as the screens hand them in (`adapter.states = pair.toList()`).
    var states: List<SortState>
        get() = sortStates
        set(value) { sortStates = value }

    override fun getItemCount(): Int {
        return sortStates.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as TableSortStateViewHolder
        viewHolder.recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        val adapter = SortListAdapter(context) { i ->
            liveStates.value?.let { pair ->
                val state = when (position) {
                    0 -> pair.first
                    1 -> pair.second
                    else -> null
                }

                state?.let {
                    // The new map comes from a fresh factory state, so only index i carries the
                    // change and other entries are whatever the factory gives.
                    val copy = stateFactory.invoke().state
                    // A title with no entry yet becomes NONE rather than being inverted.
                    val sortedType = state.state[i]?.invertSortType() ?: SortType.NONE
                    copy[i] = sortedType
                    state.state = copy
                }
            }

            // Setting the same value still dispatches to observers; this page rebinds only once
            // states is reassigned, since binding reads sortStates.
            liveStates.value = liveStates.value
        }
        viewHolder.recyclerView.adapter = adapter

        // Titles map by index to the state's keys, e.g. title 2 shows state[2], or NONE when
        // absent.
        val sortItems = titles.mapIndexed { i, t ->
            SortItem(
                t,
                sortStates[position].state[i] ?: SortType.NONE
            )
        }
        adapter.sortState = sortItems
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.li_table_sort, parent, false)
        return TableSortStateViewHolder(itemView)
    }
}
