/*
 * Binds a generic middle-level tree row whose indent comes from the view type it was created for.
 * Bind sets the title, the expand icon and a fresh TreeItemLabelObserver on
 * LocationsFragment.reportData. Expanding or collapsing publishes a ReportTableDto carrying this
 * node's object, and those observers compare it by id to highlight the matching row.
 */
package com.quadatro.orgovik.features.locations.presentation.view.adapters

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import com.quadatro.core.data.model.TreeObjects.LocationsTreeObj
import com.quadatro.orgovik.R
import com.quadatro.orgovik.features.locations.presentation.view.LocationsFragment
import com.quadatro.orgovik.features.main.domain.ReportTableDto
import strings.StringDecoder
import app.tree.TreeNode
import treeholder.BaseTreeViewHolder

class MiddleLevelViewHolder(val view: View, private val level: Int) : BaseTreeViewHolder(view) {

    private var labelObserver: TreeItemLabelObserver? = null

    override fun getLayoutId(): Int {
        return R.layout.locations_tree_item_level_middle
    }

    override fun bind(node: TreeNode) {
        // The indent is level * 25 px; for example, level 3 gives 75 px.
        view.findViewById<ConstraintLayout>(R.id.llTreeItem).setPadding(level * 25, 0, 0, 0)
        view.findViewById<TextView>(R.id.tvLabel)?.let {
            // A missing title shows as the text "null", since toString is called on the nullable
            // value.
            it.text = (node.data as? LocationsTreeObj)?.title.toString()
        }
        if (node.isExpanded) {
            view.findViewById<ImageView>(R.id.ivLeftIcon)
                .setImageResource(R.drawable.expand)
        } else {
            view.findViewById<ImageView>(R.id.ivLeftIcon)
                .setImageResource(R.drawable.collapse)
        }
        // Unregisters the previous observer so only the node bound now reacts; the view's context
        // must be a LifecycleOwner.
        labelObserver?.let { LocationsFragment.reportData.removeObserver(it) }
        val observer = TreeItemLabelObserver(
            this,
            node
        )
        labelObserver = observer
        LocationsFragment.reportData.observe(
            view.context as LifecycleOwner,
            observer
        )
    }

    override fun onExpandChanged(node: TreeNode, expanded: Boolean) {
        if (expanded) {
            view.findViewById<ImageView>(R.id.ivLeftIcon)
                .setImageResource(R.drawable.expand)
        } else {
            view.findViewById<ImageView>(R.id.ivLeftIcon)
                .setImageResource(R.drawable.collapse)
        }
        // Carries id 0L and fixed label texts; TreeItemLabelObserver reads only locationsTreeObj
        // from it.
        LocationsFragment.reportData.setValue(
            ReportTableDto(
                null, null, 0L, StringDecoder.decode(-1819226567797711L), StringDecoder.decode(-1819230862765007L), null,
                locationsTreeObj = (node.data as? LocationsTreeObj)
            )
        )
    }

}
