package com.quadatro.core.data.model.TreeObjects

import androidx.annotation.Keep
import com.quadatro.core.data.model.GeoPointUI
import com.quadatro.core.data.model.Location
import strings.StringDecoder

@Keep
data class LocationsTreeObj(
    val type: Location.Type,
    val id: Long,
    var data: MutableList<LocationsTreeObj>?,
    val title: String?,
) : TreeDataObj() {
    var geoPoints: List<GeoPointUI>? = null
    /**
     * An unset parent places this node directly under the root.
     */
    var parent: Long = TREE_ROOT_ID
    var isGeoPointAvailable = true


    // Moves every node whose parent is this node from the list into data, then recurses into the children.
    fun populateChildren(list:MutableList<LocationsTreeObj>) {
        // Matches are removed as found, so each node is attached at most once. Unreachable nodes
        // remain in the list.
        val iter = list.iterator()
        while (iter.hasNext()) {
            val item = iter.next()
            if (item.parent == id) {
                // Children are attached only when data is non-null.
                data?.add(item)
                iter.remove()
            }
        }
        data?.iterator()?.let {
            while (it.hasNext()) {
                it.next().populateChildren(list)
            }
        }
    }
    companion object {
        /** The same root as getDefault(), as Kotlin callers read it. */
        @get:JvmName("defaultRoot")
        val default: LocationsTreeObj get() = getDefault()

        fun getDefault() : LocationsTreeObj{
            // The default root has null data, so populateChildren attaches nothing until data is
            // set.
            return LocationsTreeObj(type = Location.Type.ROOT, id = TREE_ROOT_ID, data = null,title = StringDecoder.decode(-234379340606415L))
        }
    }
}
