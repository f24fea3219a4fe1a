/*
 * Stores the first visible row of a house list in houseCounts. The key is the RecyclerView's Long
 * tag, or its view id when there is no tag.
 */
package com.quadatro.orgovik.features.locations.presentation.view

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class LocationsScrollPositionSaver(
    private val fragment: LocationsFragment
) : (RecyclerView) -> Unit {
    override fun invoke(recyclerView: RecyclerView) {
        val tag = recyclerView.tag
        if (tag != null)
            // A tag that is not a Long maps to key 0. A layout manager that is not a
            // LinearLayoutManager throws ClassCastException.
            fragment.viewModel.houseCounts[(tag as? Long) ?: 0L] = (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
        else
            fragment.viewModel.houseCounts[recyclerView.id.toLong()] = (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
    }
}
