/*
 * Assigns to each location it is called with the points whose locationId equals that location's
 * id, sorted by name through LocationPointNameComparator.
 */
package com.quadatro.orgovik.features.locations.domain

import com.quadatro.core.data.model.GeoPointUI
import com.quadatro.core.data.model.TreeObjects.LocationsTreeObj

internal class AttachGeoPointsToLocation(
    private val pointsUI: List<GeoPointUI>,
) : Function1<LocationsTreeObj, Unit> {

    override fun invoke(location: LocationsTreeObj) {
        val pointsIn: List<GeoPointUI> = pointsUI.filter { p ->
            p.locationId == location.id
        }
        location.geoPoints = pointsIn.sortedWith(LocationPointNameComparator<Any>())
    }
}
