/*
 * Combines tree nodes, geo points and available locations into one node list for a single
 * location. When no node is a federal district and the location is available, or checks are
 * skipped, it appends one node per geo point plus a trailing node holding GeoPoint.emptyInstance
 * tagged with locationId. In every other case the nodes come back unchanged.
 */
package com.quadatro.orgovik.features.territories.domain

import com.quadatro.core.data.model.GeoPoint
import com.quadatro.core.data.model.Location
import com.quadatro.orgovik.system.extensions.logDebug
import app.tree.TreeNode
import io.reactivex.Single
import io.reactivex.functions.Function3

class AvailableLocationsMerger(val single: Single<*>, val interactor: TreeInterractor, val locationId: Long) : Function3<Any?, Any?, Any?, Any?> {
    override fun apply(first: Any, second: Any, third: Any): Any {
        val nodes = first as List<TreeNode>
        val geoPoints = second as List<GeoPoint>
        val locations = third as List<Location>
        single.logDebug { "Location locations: okay1" }
        // Every node's data is cast to Location, so a node holding any other data throws here.
        if (!nodes.any { (it.data as Location).type == Location.Type.FEDERAL_DISTRICT }) {
            // точки добавляются только для доступной локации
            if (locations.firstOrNull { it.id == locationId } == null && !interactor.skipAvailabilityCheck) {
                return nodes
            }
            val geoPointNodes = geoPoints.map { TreeNode(it) }
            val merged = nodes + geoPointNodes
            // locationId is set on whatever emptyInstance returns before that object is wrapped as
            // the last node.
            val emptyInstance = GeoPoint.emptyInstance
            emptyInstance.locationId = locationId
            return merged + listOf(TreeNode(emptyInstance))
        }
        return nodes
    }
}
