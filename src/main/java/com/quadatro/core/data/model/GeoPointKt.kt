/*
 * Builds a copy of a GeoPoint. The JvmName annotation fixes the class name that Java callers use
 * to reach it.
 */
@file:JvmName("GeoPointKt")

package com.quadatro.core.data.model

fun GeoPoint.clone(): GeoPoint {
    // Most values are passed by reference, so geoCategoryIdSet, indoor and each Picture stay
    // shared with the original.
    return GeoPoint(
        id = id,
        locationId = locationId,
        geoCategoryIdSet = geoCategoryIdSet,
        type = type,
        name = name,
        owner = owner,
        format = format,
        volume = volume,
        description = description,
        indoor = indoor,
        point = point?.run {
            // Rebuilds Geometry with coordinates.toList(), giving the clone its own coordinates
            // list.
            GeoPoint.Geometry(
                type = type,
                coordinates = coordinates.toList()
            )
        },
        pictures = pictures?.toMutableList()
    )
}
