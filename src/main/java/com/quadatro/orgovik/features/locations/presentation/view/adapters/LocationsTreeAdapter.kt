/*
 * Builds node view holders for the street tree. View types 0 and 1 get a TreeNodeViewHolder of
 * type 0, and every other type goes to GeoMiddleLevelNodeViewBinder with its view type and the
 * callbacks. Both kinds of holder receive the same liveData.
 */
package com.quadatro.orgovik.features.locations.presentation.view.adapters

import android.view.View
import androidx.lifecycle.MutableLiveData
import com.quadatro.core.data.model.TreeObjects.TreeDataObj
import com.quadatro.orgovik.system.widget.BaseNodeAdapter
import com.quadatro.orgovik.system.widget.NodeViewHolder

/**
 * Адаптер списка улиц
 *
 * @param liveData LiveData выбранной ноды
 * */
internal class LocationsTreeAdapter(
    val liveData: MutableLiveData<Any?>,
    val onItemClick: (TreeDataObj) -> Unit,
    val onExpandToggle: (Boolean, Long) -> Unit
): BaseNodeAdapter() {

    override fun getViewHolder(view: View, viewType: Int): NodeViewHolder {
        return when (viewType) {
            0, 1 -> TreeNodeViewHolder(view, liveData, 0)
            else -> {
                GeoMiddleLevelNodeViewBinder(view, viewType, liveData, onItemClick, onExpandToggle)
            }
        }
    }
}
