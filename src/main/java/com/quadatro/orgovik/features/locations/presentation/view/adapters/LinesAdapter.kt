/*
 * Adapter for the indent lines of a tree row. Assigning a new list to lines diffs it against the
 * previous list through dispatchDiffUpdates, using LinesAreEqual. Each entry inflates one
 * li_tree_line view, and nothing is bound per position.
 */
package com.quadatro.orgovik.features.locations.presentation.view.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.quadatro.orgovik.R
import com.quadatro.orgovik.system.extensions.dispatchDiffUpdates

class LinesAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The delegate runs afterChange on every assignment. Because it starts empty, the first
     * assignment diffs from an empty list.
     */
    var lines by LinesObserver(emptyList())

    private inner class LinesObserver(value: List<Int>) :
        kotlin.properties.ObservableProperty<List<Int>>(value) {

        override fun afterChange(
            property: kotlin.reflect.KProperty<*>,
            oldValue: List<Int>,
            newValue: List<Int>
        ) {
            this@LinesAdapter.dispatchDiffUpdates(oldValue, newValue, areItemsEqual = LinesAreEqual)
        }
    }

    /**
     * Only the size of lines decides how many views appear; the Int values are never read.
     */
    override fun getItemCount() = lines.size

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ) = LineViewHolder(itemView = LayoutInflater.from(parent.context).inflate(R.layout.li_tree_line, parent, false))

    /**
     * Nothing is bound per position; each row is just the inflated li_tree_line view.
     */
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
    }

    inner class LineViewHolder(
        itemView: View
    ) : RecyclerView.ViewHolder(itemView) {
    }
}
