/*
 * Binds the root level of the tree. The row title comes from a LocationsTreeObj or an
 * OrganizationsTreeObj, and the arrow icon follows the node's expanded state on bind and the
 * checked flag on toggle.
 */
package com.quadatro.orgovik.features.locations.presentation.view.adapters

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.quadatro.core.data.model.TreeObjects.LocationsTreeObj
import com.quadatro.core.data.model.TreeObjects.OrganizationsTreeObj
import com.quadatro.orgovik.R
import app.tree.TreeNode
import treebinder.NodeViewBinder

/**
 * ViewHolder для корневого уровня
 *
 * */
class TreeLevelMainViewHolder(val rootView: View) : NodeViewBinder(rootView) {

    override fun bindNode(node: TreeNode) {
        if (node.expanded)
            rootView.findViewById<ImageView>(R.id.imageViewTreeLevel1).setImageResource(R.drawable.expand)
        else
            rootView.findViewById<ImageView>(R.id.imageViewTreeLevel1).setImageResource(R.drawable.collapse)

        val tvTitle = rootView.findViewById<TextView>(R.id.textViewTreeLevel1)
        // The title is skipped if the layout has no such view. Data of any other class passes
        // null, which TextView shows as empty text.
        if (tvTitle != null) {
            tvTitle.text =
                (node.data as? LocationsTreeObj)?.title ?: (node.data as? OrganizationsTreeObj)?.title
        }
    }

    override fun onCheckChanged(node: TreeNode, checked: Boolean) {
        if (checked) rootView.findViewById<ImageView>(R.id.imageViewTreeLevel1).setImageResource(R.drawable.expand)
        else rootView.findViewById<ImageView>(R.id.imageViewTreeLevel1).setImageResource(R.drawable.collapse)
    }

    /**
     * TreeNodeViewHolder uses this same layout.
     */
    override fun getLayoutId(): Int {
        return R.layout.locations_tree_item_level_main
    }

}
