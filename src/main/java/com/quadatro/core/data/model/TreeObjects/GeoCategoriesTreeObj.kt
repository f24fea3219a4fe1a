package com.quadatro.core.data.model.TreeObjects

import androidx.annotation.Keep
import com.quadatro.core.data.model.GeoCategory
import com.quadatro.core.data.model.GeoPointUI
import strings.StringDecoder

@Keep
data class GeoCategoriesTreeObj(
    var type: GeoCategory.Type,
    val id: Long,
    var data: MutableList<GeoCategoriesTreeObj>?,
    val title: String?,
) : TreeDataObj() {
    var geoPoints: List<GeoPointUI>? = null
    /**
     * An unset parent places this node directly under the root.
     */
    var parent: Long = TREE_ROOT_ID
    var downloadable : Boolean = false


    // Moves every node whose parent is this node from the list into data, then recurses into the children.
    fun populateChildren(list:MutableList<GeoCategoriesTreeObj>) {
        // Matches are removed from the list as they are found, so each node is attached at most
        // once. Nodes whose parent is never reached stay in the list.
        val iter = list.iterator()
        while (iter.hasNext()) {
            val item = iter.next()
            if (item.parent == id) {
                // Children are attached only when data is non-null.
                data?.add(item)
                iter.remove()
            }
        }
        // Example: list [A(id 1, parent 0), B(id 2, parent 1)] from the root gives root.data [A],
        // then A.data [B], leaving the list empty.
        data?.iterator()?.let {
            while (it.hasNext()) {
                it.next().populateChildren(list)
            }
        }
    }
    companion object {
        /** The same root as getDefault(), as Kotlin callers read it. */
        @get:JvmName("defaultRoot")
        val default: GeoCategoriesTreeObj get() = getDefault()

        fun getDefault() : GeoCategoriesTreeObj{
            // The default root has null data, so populateChildren attaches nothing until data is
            // set.
            return GeoCategoriesTreeObj(type = GeoCategory.Type.ROOT, id = TREE_ROOT_ID, data = null,title = StringDecoder.decode(-233537527016399L))
        }
    }
}
