package com.quadatro.orgovik.features.locations.presentation.view

import com.quadatro.core.data.model.Location
import com.quadatro.core.data.model.TreeObjects.LocationsTreeObj

/**
 * Adds this node and every node below it to [out] as location rows (id, type, title and the id of
 * the node above, null for the node the walk starts from), parents before children.
 */
fun LocationsTreeObj.traverse(parent: LocationsTreeObj?, out: MutableList<Location>) {
    out.add(Location(id, type, title, parent?.id))
    data?.forEach { it.traverse(this, out) }
}

/** Adds the rows above this one in [all] to [out], nearest first, following the parent ids. */
fun Location.traverseParents(all: List<Location>, out: MutableList<Location>) {
    var parentId = parent
    while (parentId != null) {
        val row = all.find { it.id == parentId } ?: return
        if (row in out) return
        out.add(row)
        parentId = row.parent
    }
}
