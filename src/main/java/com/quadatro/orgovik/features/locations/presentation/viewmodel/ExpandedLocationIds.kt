/*
 * Tree visitor that adds the id of every expanded node holding a LocationsTreeObj to the caller's
 * set; collapsed or other nodes are ignored.
 */
package com.quadatro.orgovik.features.locations.presentation.viewmodel

import app.tree.TreeNode

import com.quadatro.core.data.model.TreeObjects.LocationsTreeObj

class ExpandedLocationIds (private val expandedIds: MutableSet<Long>) :
(TreeNode) -> Unit {
    override fun invoke(node: TreeNode) {
        if (node.expanded) {
            val expObj = (node.data as? LocationsTreeObj)
            expObj?.let {
                expandedIds.add(it.id)
            }
        }
    }

}
