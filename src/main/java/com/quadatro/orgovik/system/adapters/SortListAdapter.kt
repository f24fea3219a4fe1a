/*
 * Shows a vertical list of sort options, each a label with an arrow for its direction, and reports
 * taps by row index. The list lives in sortState; assigning a new list triggers ItemsObserver,
 * which diffs old against new and then marks every row changed so all rows rebind. Binding picks
 * the arrow from the item's SortType and hides it for NONE.
 */
package com.quadatro.orgovik.system.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quadatro.orgovik.R
import com.quadatro.orgovik.features.tasklist.data.SortType
import com.quadatro.orgovik.system.extensions.dispatchDiffUpdates
import com.quadatro.orgovik.system.extensions.hide
import com.quadatro.orgovik.system.extensions.show
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class SortListAdapter(
    val context: Context,
    val onItemClick: ((position: Int) -> Unit)
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    inner class SortItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val container: LinearLayout = itemView.findViewById(R.id.llSortItem)
        val label: TextView = itemView.findViewById(R.id.tvSortItem)
        val stateIcon: ImageView = itemView.findViewById(R.id.ivSortItemState)
    }

    /**
     * Runs after every assignment to sortState, once the new value is stored.
     */
    private inner class ItemsObserver(initial: List<SortItem>) : ObservableProperty<List<SortItem>>(initial) {
        override fun afterChange(
            property: KProperty<*>,
            oldValue: List<SortItem>,
            newValue: List<SortItem>
        ) {
            this@SortListAdapter.dispatchDiffUpdates(oldValue, newValue) { a, b -> a.label == b.label && a.sortType == b.sortType }
            // Rebinding all rows refreshes the arrows and the position each click listener
            // captured at bind time.
            notifyItemRangeChanged(0, newValue.size)
        }
    }

    var sortState: List<SortItem> by ItemsObserver(listOf())

    override fun getItemCount(): Int {
        return sortState.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only SortItemViewHolder is ever created, in onCreateViewHolder, so the cast holds.
        val viewHolder = holder as SortItemViewHolder
        viewHolder.label.text = sortState[position].label
        val stateIconView = viewHolder.stateIcon
        when (sortState[position].sortType) {
            SortType.ASC -> {
                stateIconView.show()
                stateIconView.setImageResource(R.drawable.ic_sort_down)
                // Ascending reuses the down arrow turned 180 degrees to point up; descending sets
                // rotation back to 0 because views are recycled.
                stateIconView.rotation = 180f
            }

            SortType.DESC -> {
                stateIconView.show()
                stateIconView.setImageResource(R.drawable.ic_sort_down)
                stateIconView.rotation = 0f
            }

            SortType.NONE -> {
                stateIconView.hide()
            }
        }
        // The callback gets the index bound here, which lines up with sortState and the caller's
        // title list.
        viewHolder.container.setOnClickListener { onItemClick.invoke(position) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(context).inflate(R.layout.li_li_table_sort, parent, false)
        return SortItemViewHolder(itemView)
    }
}
