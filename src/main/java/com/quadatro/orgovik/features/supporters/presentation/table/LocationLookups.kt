package com.quadatro.orgovik.features.supporters.presentation.table

import app.locations.LocationHierarchyLoader
import com.quadatro.core.data.model.Location
import com.quadatro.orgovik.features.locations.data.LocationsRepository
import io.reactivex.Single

/**
 * The address pickers' location lookups, under the names they call: the loader's locations
 * repository answers both the lists of one type and the children of one type under a parent.
 */
val LocationHierarchyLoader.api: LocationsRepository get() = locationsRepository
val LocationHierarchyLoader.locationSource: LocationsRepository get() = locationsRepository

fun LocationsRepository.getLocations(type: Location.Type): Single<List<Location>> = getLocationsByType(type)
fun LocationsRepository.getLocations(parentId: Long, type: Location.Type): Single<List<Location>> =
    getChildLocationsOfType(parentId, type)
