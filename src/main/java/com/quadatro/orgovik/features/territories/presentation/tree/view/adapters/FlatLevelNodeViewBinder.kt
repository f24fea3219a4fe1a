/*
 * Binds tree nodes of the flat level, view type 999 in NodeViewBinderFactory, to the
 * locations_tree_item_level_flat row layout.
 */
package com.quadatro.orgovik.features.territories.presentation.tree.view.adapters

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.quadatro.orgovik.R
import com.quadatro.orgovik.system.widget.NodeViewHolder
import app.tree.TreeNode

class FlatLevelNodeViewBinder(
    fragment: Fragment,
    val itemView: View,
    var onIdClick: (Long) -> Unit,
    selectedItem: MutableLiveData<Any>,
) : NodeViewHolder(itemView) {

    override fun bindNode(node: TreeNode) {
        // Each bind clears the nested address list's scroll-change listener, so a recycled row
        // keeps no listener from an earlier bind.
        itemView.findViewById<RecyclerView>(R.id.recyclerViewAdressList)
            .setOnScrollChangeListener(null)
    }

    override fun getLayoutId(): Int {
        return R.layout.locations_tree_item_level_flat
    }
}
