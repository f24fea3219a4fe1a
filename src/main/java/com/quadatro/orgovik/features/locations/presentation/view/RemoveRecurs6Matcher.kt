/*
 * Title-equality predicate against a captured node, so identity is ignored and two nodes sharing a
 * title both match.
 */
package com.quadatro.orgovik.features.locations.presentation.view

import com.quadatro.core.data.model.TreeObjects.LocationsTreeObj

class RemoveRecurs6Matcher(private val node: LocationsTreeObj) : (LocationsTreeObj) -> Boolean {

    override operator fun invoke(it: LocationsTreeObj) = it.title == node.title
}
