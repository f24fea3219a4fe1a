/*
 * Chooses the row holder for each tree view type, reading the view type as the node's level.
 * Levels 0 and 1 get TreeNodeViewHolder, 999 gets the flat binder, and any other value gets
 * MiddleLevelNodeViewBinder together with the shared LiveData and callbacks. All holders share the
 * same selectedItem instance.
 */
package com.quadatro.orgovik.features.territories.presentation.tree.view.adapters

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import com.quadatro.core.data.model.GeoPoint
import com.quadatro.core.data.model.Location
import com.quadatro.core.data.model.LocationInfo
import com.quadatro.orgovik.features.locations.presentation.view.adapters.TreeNodeViewHolder
import com.quadatro.orgovik.system.widget.NodeViewHolder
import com.quadatro.orgovik.system.widget.ViewHolderFactory

class NodeViewBinderFactory(
    val fragment: Fragment,
    var onIdClick: (Long) -> Unit,
    val selectedItem: MutableLiveData<Any>,
    val locationInfos: MutableLiveData<List<LocationInfo>>,
    val onLocationClick: (Location) -> Unit,
    val onItemIdClick: (Long) -> Unit,
    val onGeoPointClick: (GeoPoint) -> Unit,
) : ViewHolderFactory() {

    override fun createViewHolder(itemView: View, viewType: Int): NodeViewHolder {
        return when (val level = viewType) {
            0, 1 -> TreeNodeViewHolder(
                itemView,
                @Suppress("UNCHECKED_CAST") (selectedItem as MutableLiveData<Any?>),
                1
            )
            // 999 is matched before the else branch, so a flat-level row never becomes a middle
            // binder. The middle binder receives onItemIdClick, while the flat binder receives
            // onIdClick.
            999 -> FlatLevelNodeViewBinder(
                fragment,
                itemView,
                onIdClick,
                selectedItem
            )
            else -> MiddleLevelNodeViewBinder(
                itemView,
                level,
                selectedItem,
                locationInfos,
                onLocationClick,
                onItemIdClick,
                onGeoPointClick
            )
        }
    }
}
