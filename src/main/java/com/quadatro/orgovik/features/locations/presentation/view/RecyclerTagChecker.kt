/*
 * Checks whether a RecyclerView's tag is a Long and, if it is, reads it as a house id.
 */
package com.quadatro.orgovik.features.locations.presentation.view

import androidx.recyclerview.widget.RecyclerView

internal object RecyclerTagChecker : (RecyclerView) -> Unit {
    override fun invoke(recyclerView: RecyclerView) {
        if (recyclerView.tag is Long) {
            var houseId = recyclerView.tag as Long
        }
    }
}
