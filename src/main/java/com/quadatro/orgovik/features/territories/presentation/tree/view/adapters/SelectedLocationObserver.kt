/*
 * Colours a Location row's label from the shared selection. A selected Location with the same id
 * as this row's node turns it accent, while another Location or null resets it to primary text.
 */
package com.quadatro.orgovik.features.territories.presentation.tree.view.adapters

import androidx.lifecycle.Observer
import com.quadatro.core.data.model.Location
import com.quadatro.core.system.dialogs.setTextColorFromResource
import com.quadatro.orgovik.R
import app.tree.TreeNode

class SelectedLocationObserver(
    val binder: MiddleLevelNodeViewBinder,
    val item: TreeNode,
) : Observer<Any?> {

    override fun onChanged(it: Any?) {
        // A non-null selection that is not a Location, such as a GeoPoint, returns early and
        // leaves the current colour unchanged.
        if (it != null && it !is Location) return
        it?.let {
            if (it is Location) {
                // Assumes the row's node data is a Location, since the cast throws otherwise.
                // Matching is by id, not object identity.
                if (it.id == (item.data as Location).id) {
                    setTextColorFromResource(
                        binder.itemView,
                        R.color.accent,
                        binder.itemView.findViewById(R.id.tvLabel)
                    )
                } else {
                    setTextColorFromResource(
                        binder.itemView,
                        R.color.primary_text,
                        binder.itemView.findViewById(R.id.tvLabel)
                    )
                }
            }
        } ?: setTextColorFromResource(
            binder.itemView,
            R.color.primary_text,
            binder.itemView.findViewById(R.id.tvLabel)
        )
    }
}
