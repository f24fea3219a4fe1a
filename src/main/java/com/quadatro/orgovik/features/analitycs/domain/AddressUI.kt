package com.quadatro.orgovik.features.analitycs.domain

import com.yandex.mapkit.geometry.Point

/** One address the field report can be pinned to: a flat, or a geo point with its place on the map. */
data class AddressUI(
    val address: String,
    val type: Type,
    val point: Point?,
) {
    enum class Type {
        FLAT,
        GEOPOINT,
    }

    override fun toString(): String = address
}
