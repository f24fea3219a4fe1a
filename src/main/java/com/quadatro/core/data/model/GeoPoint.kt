package com.quadatro.core.data.model

import androidx.annotation.Keep
import json.JsonKey
import java.io.Serializable

/**
 * A point of interest inside a location (a picket, a poster, ...): its kind, categories, where it
 * is ([point]) and its pictures. [GeoPointChanges] mirrors these fields.
 */
@Keep
data class GeoPoint(
    @JsonKey("id") var id: Long,
    @JsonKey("locationId") var locationId: Long,
    @JsonKey("geoCategoryIdSet") var geoCategoryIdSet: Set<Long>,
    @JsonKey("type") var type: Type?,
    @JsonKey("name") var name: String?,
    @JsonKey("owner") var owner: String?,
    @JsonKey("format") var format: String?,
    @JsonKey("volume") var volume: Int?,
    @JsonKey("description") var description: String?,
    @JsonKey("indoor") var indoor: Indoor?,
    @JsonKey("point") var point: Geometry?,
    @JsonKey("pictures") var pictures: MutableList<Picture>?
) : Serializable {

    /** Kind of the point; [text] is what the picker shows. */
    @Keep
    enum class Type(val text: String) {
        PICKETING("PICKETING"),
        POSTING("POSTING")
    }

    /** Whether the point is inside a building; [text] is what the picker shows. */
    @Keep
    enum class Indoor(val text: String) {
        UNKNOWN(""),
        YES("YES"),
        NO("NO")
    }

    @Keep
    enum class PolygonType { Point }

    /** A geometry as the server sends it: the kind and its coordinates, longitude first. */
    @Keep
    data class Geometry(
        @JsonKey("type") val type: PolygonType,
        @JsonKey("coordinates") var coordinates: List<Float>
    ) : Serializable {
        val lat: Double get() = coordinates[1].toDouble()
        val lon: Double get() = coordinates[0].toDouble()
    }

    /** A picture of the point: the server id, its url once uploaded and the local file name. */
    @Keep
    data class Picture(
        @JsonKey("id") var id: String,
        @JsonKey("url") val url: String?,
        @JsonKey("filename") val filename: String?
    ) : Serializable {
        /** The file name the picture is stored under. */
        val title: String? get() = filename
    }

    companion object {
        /** A new point with no id, no location and no data; callers fill it in. */
        val emptyInstance: GeoPoint
            get() = GeoPoint(0L, 0L, emptySet(), null, null, null, null, null, null, null, null, null)
    }
}
