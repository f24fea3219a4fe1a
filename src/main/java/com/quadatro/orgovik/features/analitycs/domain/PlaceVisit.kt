package com.quadatro.orgovik.features.analitycs.domain

import com.yandex.mapkit.geometry.Point

/**
 * Being a data class, equals and hashCode cover all four properties, which stay mutable.
 */
data class PlaceVisit (
        var visitId: Long,
        var title: String?,
        var location: Point?,
        var address: String?,
) {
    /** The visit's place on the map, under the name the report screen reads it by. */
    var point: Point?
        get() = location
        set(value) { location = value }
}
