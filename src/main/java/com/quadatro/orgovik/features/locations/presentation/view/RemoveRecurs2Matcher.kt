/*
 * Predicate matching any LocationsTreeObj whose title equals the captured node's, so distinct
 * objects with equal titles also match.
 */
package com.quadatro.orgovik.features.locations.presentation.view

import com.quadatro.core.data.model.TreeObjects.LocationsTreeObj

class RemoveRecurs2Matcher(private val node: LocationsTreeObj) : (LocationsTreeObj) -> Boolean {

    override operator fun invoke(x: LocationsTreeObj) = x.title == node.title
}
