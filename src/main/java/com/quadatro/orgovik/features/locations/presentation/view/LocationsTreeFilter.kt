/*
 * Filters the locations tree shown on screen by a search string. It records the string as the view
 * model title, empties the visible root, and splits the string into parts. It then prunes a copy
 * of the stored tree by each part before rebuilding the root from what remains, refreshing the
 * tree view and walking its recyclers.
 */
package com.quadatro.orgovik.features.locations.presentation.view

import android.widget.LinearLayout

import com.quadatro.orgovik.R

import app.tree.TreeNode

internal class LocationsTreeFilter(
    private val owner: LocationsFragment,
    private val root: TreeNode
) : (String) -> Unit {
    override fun invoke(it: String) {
        owner.viewModel.title = it
        // remove existing children
        root.getChildren()?.let {
            for (i in it) {
                root.removeChild(i)
            }
        }
        val filters = it.split(strings.StringDecoder.decode(-1840289087417295L)).toMutableList()
        filters.removeIf { part -> part == strings.StringDecoder.decode(-1840443706239951L) }
        // Each filter part is passed in turn to removeRecurs with its own NodeSearchPredicate; if
        // locationsTree is null the root stays empty but is still refreshed.
        owner.locationsTree?.copy()?.let { virtualTree ->
            for (f in filters) {
                owner.removeRecurs(
                    virtualTree,
                    null,
                    NodeSearchPredicate(f)
                )
            }
            owner.computeNodeState(
                root,
                owner.viewModel.subscription,
                virtualTree,
                1,
                false
            )
        }
        owner.treeView?.refresh()
        owner.requireView().findViewById<LinearLayout>(R.id.linearLayoutTreeContainer).let { v ->
            with(owner) { v.traverseRecyclers(RecyclerTagChecker) }
        }
    }
}
