package com.quadatro.orgovik.features.locations.domain

import com.quadatro.orgovik.features.locations.presentation.view.orderedForTree
import com.facebook.appevents.ml.e
import com.quadatro.core.data.model.GeoPointUI
import com.quadatro.core.data.model.TreeObjects.GeoCategoriesTreeObj
import com.quadatro.core.data.model.TreeObjects.LocationsTreeObj
import com.quadatro.core.data.model.TreeObjects.OrganizationsTreeObj
import com.quadatro.orgovik.features.locations.data.GeoCategoriesTreeComparator
import app.sorting.CategoryComparator
import app.tree.TreeNode

/**
 * Each element is copied, then geoPoints is set from the source, so the copy and the source share
 * the same geoPoints list.
 */
fun List<LocationsTreeObj>.copyLocationsTree(): MutableList<LocationsTreeObj> {
    return map {
        val d = it.copy()
        d.geoPoints = it.geoPoints
        return@map d
    }.toMutableList()
}

fun List<GeoCategoriesTreeObj>.copyGeoCategoriesTree(): MutableList<GeoCategoriesTreeObj> {
    return map {
        val d = it.copy()
        d.geoPoints = it.geoPoints
        return@map d
    }.toMutableList()
}

/**
 * Builds the TreeNode for v under parent, recursing into v.data first. Each node gets index =
 * depth, and its geo points sit one level deeper.
 */
fun markGeoCategoryTree(
    parent: TreeNode,
    v: GeoCategoriesTreeObj,
    level: Int,
    expandedNodes: Set<Long>?
) {
    val copy = TreeNode(v)
    v.data
        ?.sortedWith(GeoCategoriesTreeComparator())
        ?.sortedWith(CategoryComparator.titleComparator)
        ?.forEach {
            markGeoCategoryTree(copy, it, level + 1, expandedNodes)
        }
    copy.index = level

    // Geo points are appended after the subcategory nodes added by the recursion, so under one
    // node all subcategories come before its geo points.
    v.geoPoints?.forEach {
        val geo = TreeNode(it)
        geo.index = level + 1
        copy.addChild(geo)
    }

    // A node whose data equals a sibling's data is not added again.
    if (parent.children.firstOrNull { it.data == copy.data } == null) {
        try {
            parent.addChild(copy)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    if (expandedNodes != null) {
        copy.expanded = (copy.data as? GeoCategoriesTreeObj)?.id.let {
            expandedNodes.contains(it)
        }
    } else {
        // Without a saved set, depths 0 to 4 start expanded. For example, index 4 is expanded and
        // index 5 is collapsed.
        copy.expanded = copy.index < 5
    }
}

fun markLocationTree(
    parent: TreeNode,
    v: LocationsTreeObj,
    level: Int,
    expandedNodes: Set<Long>? = null
) {
    val copy = TreeNode(v)
    v.data?.let { it.orderedForTree() }?.forEach {
        markLocationTree(copy, it, level + 1, expandedNodes)
    }
    copy.index = level

    v.geoPoints?.forEach {
        val geo = TreeNode(it)
        geo.index = level + 1
        copy.addChild(geo)
    }

    if (parent.children.firstOrNull { it.data == copy.data } == null) {
        try {
            parent.addChild(copy)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    if (expandedNodes != null) {
        copy.expanded = (copy.data as? LocationsTreeObj)?.id.let {
            expandedNodes.contains(it)
        }
    } else {
        copy.expanded = copy.index < 5
    }
}

fun markOrganizationTree(
    parent: TreeNode,
    v: OrganizationsTreeObj,
    level: Int,
    expandedNodes: Set<Long>,
    filterOrganizationIds: Set<Long>?
) {
    val copy = TreeNode(v)
    v.data?.let { it.orderedForTree() }?.forEach {
        markOrganizationTree(copy, it, level + 1, expandedNodes, filterOrganizationIds)
    }
    copy.index = level

    if (parent.children.firstOrNull { it.data == copy.data } == null) {
        parent.addChild(copy)
    }
    // When a filter set is given, a node is expanded only if its id is in that set.
    if (filterOrganizationIds != null) {
        val id = (copy.data as OrganizationsTreeObj).id
        copy.expanded = filterOrganizationIds.contains(id)
    } else {
        // Organizations expand one level less deep by default, for depths 0 to 3.
        copy.expanded = copy.index < 4
    }
}

/**
 * Returns true when node should be dropped. Its geo points are first cut to those whose name
 * passes validate. A node survives if its title passes, or if any geo point or child survives.
 * Kept nodes add their parent's id (or their own id at the root) to expandedIds, so the path down
 * to a match opens.
 */
fun removeRecurs(
    node: GeoCategoriesTreeObj,
    parent: GeoCategoriesTreeObj?,
    expandedIds: MutableSet<Long>,
    validate: (name: String) -> Boolean,
): Boolean {
    val subTree = node.data
    node.geoPoints = node.geoPoints?.toMutableList()?.filter { vv -> validate(vv.name) }
    if (subTree.isNullOrEmpty()) {
        if (!validate(node.title)) {
            if (node.geoPoints.isNullOrEmpty()) {
                parent?.let { subT ->
                    val newT = subT.data?.copyGeoCategoriesTree()
                    // Drops every sibling with the same title, not only node itself.
                    newT?.removeAll { it.title == node.title }
                    subT.data = newT
                }
                expandedIds.remove(node.id)
                return true
            }
        }

        expandedIds.add(parent?.id ?: node.id)
        if (!node.geoPoints.isNullOrEmpty()) {
            expandedIds.add(node.id)
        }
        return false
    } else {

        // When the title passes, the children are kept without being visited.
        if (!validate(node.title)) {
            val newT = subTree.copyGeoCategoriesTree()
            newT.removeAll {
                // A child is removed only if it failed and this node has no surviving geo points.
                // A node with geo points keeps all of its children.
                removeRecurs(it, node, expandedIds, validate)
                        && node.geoPoints.isNullOrEmpty()
            }
            // This assignment comes after the loop, so it replaces whatever the recursive calls
            // wrote into node.data.
            node.data = newT
        }
        if (node.data.isNullOrEmpty()) {
            if (node.geoPoints.isNullOrEmpty()) {
                parent?.let { subT ->
                    val newT = subT.data?.copyGeoCategoriesTree()
                    newT?.removeAll { it.title == node.title }
                    subT.data = newT
                }
                expandedIds.remove(node.id)
                return true
            }
        }
        expandedIds.add(parent?.id ?: node.id)
        if (!node.geoPoints.isNullOrEmpty()) {
            expandedIds.add(node.id)
        }
        return false
    }
}

fun removeRecurs(
    node: LocationsTreeObj,
    parent: LocationsTreeObj?,
    expandedIds: MutableSet<Long>,
    validate: (name: String) -> Boolean,
): Boolean {
    val subTree = node.data
    node.geoPoints = node.geoPoints?.toMutableList()?.filter { vv -> validate(vv.name) }
    if (subTree.isNullOrEmpty()) {
        if (!validate(node.title)) {
            if (node.geoPoints.isNullOrEmpty()) {
                parent?.let { subT ->
                    val newT = subT.data?.copyLocationsTree()
                    newT?.removeAll { it.title == node.title }
                    subT.data = newT
                }
                expandedIds.remove(node.id)
                return true
            }
        }

        expandedIds.add(parent?.id ?: node.id)
        if (!node.geoPoints.isNullOrEmpty()) {
            expandedIds.add(node.id)
        }
        return false
    } else {

        if (!validate(node.title)) {
            val newT = subTree.copyLocationsTree()
            newT.removeAll {
                removeRecurs(it, node, expandedIds, validate)
                        && node.geoPoints.isNullOrEmpty()
            }
            node.data = newT
        }
        if (node.data.isNullOrEmpty()) {
            if (node.geoPoints.isNullOrEmpty()) {
                parent?.let { subT ->
                    val newT = subT.data?.copyLocationsTree()
                    newT?.removeAll { it.title == node.title }
                    subT.data = newT
                }
                expandedIds.remove(node.id)
                return true
            }
        }
        expandedIds.add(parent?.id ?: node.id)
        if (!node.geoPoints.isNullOrEmpty()) {
            expandedIds.add(node.id)
        }
        return false
    }
}

/**
 * Same rules for organizations, which have no geo points. A node is dropped when its title fails
 * and no child survives.
 */
fun removeRecurs(
    node: OrganizationsTreeObj,
    parent: OrganizationsTreeObj?,
    expandedIds: MutableSet<Long>,
    validate: (name: String) -> Boolean,
): Boolean {
    val subTree = node.data
    if (subTree.isNullOrEmpty()) {
        if (!validate(node.title)) {
            parent?.let { subT ->
                val newT = subT.data?.map { it.copy() }?.toMutableList()
                newT?.removeAll { it.title == node.title }
                subT.data = newT
            }
            expandedIds.remove(node.id)
            return true
        }

        expandedIds.add(parent?.id ?: node.id)
        return false
    } else {
        if (!validate(node.title)) {
            val newT = subTree.map { it.copy() }.toMutableList()
            newT.removeAll { removeRecurs(it, node, expandedIds, validate) }
            node.data = newT
        }
        if (node.data.isNullOrEmpty()) {
            parent?.let { subT ->
                val newT = subT.data?.map { it.copy() }?.toMutableList()
                newT?.removeAll { it.title == node.title }
                subT.data = newT
            }
            expandedIds.remove(node.id)
            return true
        }
        expandedIds.add(parent?.id ?: node.id)
        return false
    }
}

fun forEachGeoCategory(
    n: GeoCategoriesTreeObj,
    filter: ((n: GeoCategoriesTreeObj) -> Boolean)?,
    action: (n: GeoCategoriesTreeObj) -> Unit
) {
    // A node rejected by filter is skipped together with its whole subtree. Nodes are visited
    // parent before children.
    if (filter == null || filter(n)) {
        action(n)
        n.data?.forEach {
            forEachGeoCategory(it, filter, action)
        }
    }
}

fun forEachLocation(
    n: LocationsTreeObj,
    filter: ((n: LocationsTreeObj) -> Boolean)?,
    action: (n: LocationsTreeObj) -> Unit
) {
    if (filter == null || filter(n)) {
        action(n)
        n.data?.forEach {
            forEachLocation(it, filter, action)
        }
    }
}
