/*
 * Binds a tree row that shows a node's addresses as a horizontally scrolling list and remembers
 * how far each list was scrolled. Each bind builds a fresh AddressListAdapter from the node, its
 * grandparent's title, the listeners and the task. It then restores the offset stored for the
 * node's id in the fragment view model's table, and attaches a ScrollPositionListener over that
 * same table.
 */
package com.quadatro.orgovik.features.locations.presentation.view.adapters

import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import animator.BaseItemAnimator
import com.quadatro.core.data.model.FullTask
import com.quadatro.core.data.model.TreeObjects.LocationsTreeObj
import com.quadatro.orgovik.R
import com.quadatro.orgovik.features.locations.presentation.view.LocationsFragment
import strings.StringDecoder
import kotlinx.coroutines.Job
import app.tree.TreeNode
import treeholder.BaseTreeViewHolder

class AddressListViewHolder(private val fragment: Fragment, private val view: View, var onExpandListener: (Long) -> Unit, var onSelectListener: (Long) -> Unit, private val task: FullTask?) : BaseTreeViewHolder(view) {

    /**
     * Every adapter this holder creates gets this same map, so jobs recorded during one binding
     * are still there at the next binding of the holder.
     */
    var pendingJobs = mutableMapOf<Long, Job>()

    override fun getLayoutId(): Int {
        return R.layout.locations_tree_item_level_flat
    }

    override fun bind(node: TreeNode) {
        val recyclerView = view.findViewById<View>(R.id.recyclerViewAdressList) as RecyclerView
        // Detaches the listener left from an earlier binding before the adapter is replaced and
        // the position restored; the new listener is attached only after the restore.
        recyclerView.setOnScrollChangeListener(null)

        val layoutManager = LinearLayoutManager(
            view.context,
            RecyclerView.HORIZONTAL,
            false
        )
        val mutableMap = pendingJobs
        val fragment = this@AddressListViewHolder.fragment
        val locationsTreeObj = node.data as LocationsTreeObj
        // The grandparent node must exist and carry a LocationsTreeObj, or this throws; its title,
        // or a fixed fallback, becomes the tree id passed to the adapter.
        val parentNode = node.parent.parent.data as LocationsTreeObj
        val treeID = parentNode.title ?: StringDecoder.decode(-1821266677263311L)
        val onExpandListener = onExpandListener
        val onSelectListener = onSelectListener
        val task = task

        val adapter = AddressListAdapter(
            mutableMap,
            fragment,
            locationsTreeObj,
            treeID,
            onExpandListener,
            onSelectListener,
            task
        )
        recyclerView.adapter = adapter
        recyclerView.layoutManager = layoutManager
        recyclerView.itemAnimator = AddressListItemAnimator()
        recyclerView.tag = (node.data as LocationsTreeObj).id
        // The holder's fragment must be a LocationsFragment. The table maps a node id to a
        // position: if id 42 holds 7, the list scrolls to position 7, while a missing entry or 0
        // leaves it at the start.
        val localTable =
            (this.fragment as LocationsFragment).viewModel.table
        val item = localTable.get(recyclerView.tag as? Long ?: 0L)
        // Restore the saved scroll position of this row, if one was stored
        if (item != 0 && localTable.get(recyclerView.tag as? Long ?: 0L) != null) {
            (recyclerView.getLayoutManager() as LinearLayoutManager)
                .scrollToPosition(localTable.get(recyclerView.getTag() as? Long ?: 0L) ?: 0)
        }
        recyclerView.setOnScrollChangeListener(ScrollPositionListener(localTable, recyclerView))

    }

    /**
     * Moves and changes start with no delay, and adds and removes run for 100 ms.
     */
    class AddressListItemAnimator : BaseItemAnimator() {
        override fun getMoveDelay(holder: RecyclerView.ViewHolder): Long {
            return 0
        }

        override fun getChangeDelay(holder: RecyclerView.ViewHolder): Long {
            return 0
        }

        override fun getAddDuration(): Long {
            return 100
        }

        override fun getRemoveDuration(): Long {
            return 100
        }
    }
}
