/*
 * Binds an expandable middle-level tree row: it sets the expand or collapse icon, indents the row
 * by its parent's index, shows the node title and keeps one NodeHighlightObserver registered on
 * LocationsFragment.reportData. Expanding or collapsing publishes a ReportTableDto describing the
 * node and its parent to that shared LiveData, then updates the icon.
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

class ExpandableTreeViewHolder(val view: View) : BaseTreeViewHolder(view) {

    private var highlightObserver: NodeHighlightObserver? = null

    override fun getLayoutId(): Int {
        return R.layout.locations_tree_item_level_middle
    }

    override fun bind(node: TreeNode?) {
        // A null node is drawn with the collapse icon.
        if (node != null && node.isExpanded) {
            view.findViewById<ImageView>(R.id.ivLeftIcon)
                .setImageResource(R.drawable.expand)
        } else {
            view.findViewById<ImageView>(R.id.ivLeftIcon)
                .setImageResource(R.drawable.collapse)
        }
        view.findViewById<ConstraintLayout>(R.id.llTreeItem)
            .setPadding(((node?.parent?.index?:0)+1) * 25, 0, 0, 0)
        // Removes the previous binding's observer so a recycled holder stops reacting for its old
        // node; the view's context must be a LifecycleOwner.
        highlightObserver?.let { LocationsFragment.reportData.removeObserver(it) }
        highlightObserver = NodeHighlightObserver(this, node, 1)
        LocationsFragment.reportData.observe(
            view.context as LifecycleOwner,
            highlightObserver!!
        )
        view.findViewById<TextView>(R.id.tvLabel)?.let {
            it.text = (node?.data as? LocationsTreeObj)?.title
        }
    }

    override fun onExpandChanged(node: TreeNode, expanded: Boolean) {
        // Both the node and its parent must carry a LocationsTreeObj; a null title is replaced by
        // a fixed fallback text.
        LocationsFragment.reportData.setValue(
            ReportTableDto(
                null, null, (node.data as LocationsTreeObj).id,
                (node.data as LocationsTreeObj).title ?: StringDecoder.decode(-1824178665089999L),
                (node.parent.data as LocationsTreeObj).title ?: StringDecoder.decode(-1824573802081231L),
                null,
                locationsTreeObj = (node.data as? LocationsTreeObj)
            )
        )
        if (expanded) {
            view.findViewById<ImageView>(R.id.ivLeftIcon)
                .setImageResource(R.drawable.expand)
        } else {
            view.findViewById<ImageView>(R.id.ivLeftIcon)
                .setImageResource(R.drawable.collapse)
        }
        // Flips the checked flag on every expand and every collapse alike.
        node.isChecked = !node.isChecked
    }

    companion object {
        val ROOT_LEVEL = 0
    }
}
