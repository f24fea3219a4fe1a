/*
 * Picks the view holder for each tree view type: types 0 and 1 get TreeLevelMainViewHolder, and
 * the configured flat type gets AddressListViewHolder with the fragment, listeners and task. The
 * configured middle type gets ExpandableTreeViewHolder, and any other type gets
 * MiddleLevelViewHolder.
 */
package com.quadatro.orgovik.features.locations.presentation.view.adapters

import android.view.View
import androidx.fragment.app.Fragment
import com.quadatro.core.data.model.FullTask
import treefactory.NodeViewFactory
import treeholder.BaseTreeViewHolder

class LocationsTreeAdapter2(private val fragment: Fragment, private val flatViewType: Int, private val middleViewType: Int, var onExpandListener: (Long) -> Unit, var onSelectListener: (Long) -> Unit, private val task: FullTask?) : NodeViewFactory() {

    override fun getViewHolder(itemView: View, viewType: Int): BaseTreeViewHolder {
        // Branches are tried in order, so a flat or middle type equal to 0 or 1 is caught by the
        // first two branches; in the fallback, the view type becomes the holder's indent level.
        return when (viewType) {
            0 -> {
                TreeLevelMainViewHolder(itemView)
            }
            1 -> {
                TreeLevelMainViewHolder(itemView)
            }
            flatViewType -> {
                AddressListViewHolder(fragment, itemView, onExpandListener, onSelectListener, task)
            }
            middleViewType -> {
                ExpandableTreeViewHolder(itemView)
            }
            else -> {
                MiddleLevelViewHolder(itemView, viewType)
            }
        }
    }
}
