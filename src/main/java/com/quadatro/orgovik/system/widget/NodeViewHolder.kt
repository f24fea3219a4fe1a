package com.quadatro.orgovik.system.widget

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A null view throws at construction.
 */
abstract class NodeViewHolder(view: View?) : treeholder.TreeViewHolder(view!!) {

    abstract fun bindNode(node: app.tree.TreeNode)
    open fun onCheckChanged(node: app.tree.TreeNode, isChecked: Boolean) {
        // No-op by default.
    }

    // The tree adapter binds a row through bindView.
    override fun bindView(node: app.tree.TreeNode) = bindNode(node)
}
