package com.facebook.appevents.ml

import com.google.gson.Gson
import com.quadatro.core.data.db.ChangesTrackingSetLongType
import com.quadatro.core.data.db.RequestAddressTypeToken
import com.quadatro.core.data.model.Request
import com.quadatro.core.data.model.Location
import com.quadatro.core.data.model.TreeObjects.LocationsTreeObj
import com.quadatro.core.data.offline.ChangesTrackingSet

/**
 * The app's Room converter of a request's address and categories, stored as JSON text (not a
 * library class: the name only sits under a library's package). Writing never gives null.
 */
class e {
    private val gson = Gson()

    /** Address to stored text; a missing address is stored as JSON null. */
    fun addressToText(address: Request.RequestAddress?): String = gson.toJson(address)

    /** Stored text to address; NULL stays null. */
    fun textToAddress(value: String?): Request.RequestAddress? =
        value?.let { gson.fromJson<Request.RequestAddress>(it, RequestAddressTypeToken().type) }

    /** Categories to stored text; missing categories are stored as JSON null. */
    fun categoriesToText(categories: ChangesTrackingSet<Long>?): String = gson.toJson(categories)

    /** Stored text to categories; NULL stays null. */
    fun textToCategories(value: String?): ChangesTrackingSet<Long>? =
        value?.let { gson.fromJson<ChangesTrackingSet<Long>>(it, ChangesTrackingSetLongType().type) }

    /** Static helpers of the app that stand in the same class. */
    companion object {
        /** A file size as the backup list shows it: bytes below 1 KB, else KB, MB or GB with one decimal. */
        @JvmStatic
        fun formatFileSize(bytes: Long): String? {
            if (bytes < 1024) return "$bytes B"
            val units = listOf("KB", "MB", "GB")
            var value = bytes / 1024.0
            var unit = 0
            while (value >= 1024 && unit < units.size - 1) {
                value /= 1024
                unit++
            }
            return String.format(java.util.Locale.US, "%.1f %s", value, units[unit])
        }

        /** Adds the tree's node and, depth first, all below it as Location rows under their parents. */
        @JvmStatic
        fun addWithDescendants(tree: LocationsTreeObj, parent: Long?, out: MutableList<Location>) {
            out.add(Location(tree.id, tree.type, tree.title, parent))
            tree.data?.forEach { addWithDescendants(it, tree.id, out) }
        }

        /** Adds the node and then its ancestors, found in all by parent id, nearest first. */
        @JvmStatic
        fun addWithAncestors(node: Location, all: List<Location>, chain: MutableList<Location>) {
            chain.add(node)
            val parentId = node.parent ?: return
            all.find { it.id == parentId }?.let { addWithAncestors(it, all, chain) }
        }

        /**
         * The location tree as map categories (locationsMap's MapInterractor walks these): the type's
         * name, the id as sort key, the title as description; each child knows its parent.
         */
        @JvmStatic
        fun toMapCategory(root: LocationsTreeObj): app.map.Category {
            val category = app.map.Category(root.type.name, root.id, null, root.title, null)
            category.children = root.data?.map { child -> toMapCategory(child).also { it.parent = category } }
            return category
        }

        /** A map category back as a location node (with its children); an unknown type name is a house. */
        @JvmStatic
        fun toLocationNode(category: app.map.Category): LocationsTreeObj = LocationsTreeObj(
            Location.Type.values().firstOrNull { it.name == category.name } ?: Location.Type.HOUSE,
            category.sortKey,
            category.children?.map { toLocationNode(it) }?.toMutableList(),
            category.description
        )

        /**
         * A house marker's caption for the first checked filter of the map's state: flats done of
         * all, flats left the same day, people, or supporters/undecided/opponents; the label when
         * none is checked.
         */
        @JvmStatic
        fun houseMarkerCaption(marker: app.map.MapMarker, state: com.quadatro.orgovik.features.locationsMap.data.GeoMarkerState): String =
            when (state.state.values.indexOfFirst { it }) {
                0 -> "${marker.maxZoom}/${marker.minZoom}"
                1 -> marker.priority.toString()
                2 -> marker.width.toString()
                3 -> "${marker.height}/${marker.padding}/${marker.margin}"
                else -> marker.label
            }

        /**
         * A geo point marker's caption for the first checked filter of the map's state: its name,
         * owner, format or volume; nothing when none is checked or the value is missing.
         */
        @JvmStatic
        fun geoPointCaption(point: com.quadatro.core.data.model.GeoPointUI, state: com.quadatro.orgovik.features.locationsMap.data.GeoMarkerState): String =
            when (state.state.values.indexOfFirst { it }) {
                0 -> point.name
                1 -> point.owner
                2 -> point.format
                3 -> point.volume?.toString()
                else -> null
            } ?: ""
    }
}
