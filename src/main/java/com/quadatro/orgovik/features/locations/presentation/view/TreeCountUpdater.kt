/*
 * For a RecyclerView without a Long tag, scrolls to the position stored in viewModel.houseCounts
 * under the view's id, or to position 0 when there is no entry; RecyclerViews with a Long tag are
 * left untouched.
 */
package com.quadatro.orgovik.features.locations.presentation.view

import androidx.recyclerview.widget.RecyclerView

internal class TreeCountUpdater(
    private val owner: LocationsFragment
) : (RecyclerView) -> Unit {
    override fun invoke(recyclerView: RecyclerView) {
        if ((recyclerView.tag as? Long) == null) {
            owner.viewModel.houseCounts[recyclerView.id.toLong()]?.let {
                recyclerView.scrollToPosition(it)
            } ?: recyclerView.scrollToPosition(0)
        }
    }
}
