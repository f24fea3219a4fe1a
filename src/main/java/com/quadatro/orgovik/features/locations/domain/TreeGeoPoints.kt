package com.quadatro.orgovik.features.locations.domain

import com.quadatro.core.data.model.GeoPointUI
import com.quadatro.core.data.model.TreeObjects.GeoCategoriesTreeObj
import com.quadatro.core.data.model.TreeObjects.LocationsTreeObj

/** Gives the category the points filed under it (see AttachGeoPointsToCategory). */
fun GeoCategoriesTreeObj.attachGeoPoints(points: List<*>) =
    AttachGeoPointsToCategory(points.filterIsInstance<GeoPointUI>()).invoke(this)

/** Gives the location the points that stand in it (see AttachGeoPointsToLocation). */
fun LocationsTreeObj.attachGeoPoints(points: List<*>) =
    AttachGeoPointsToLocation(points.filterIsInstance<GeoPointUI>()).invoke(this)
