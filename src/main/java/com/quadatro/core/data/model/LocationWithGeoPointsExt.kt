/*
 * Groups a Location with its GeoPoint and GeoPointChanges lists, all lateinit.
 */
package com.quadatro.core.data.model

import androidx.annotation.Keep

@Keep
class LocationWithGeoPointsExt {
    lateinit var location: Location

    lateinit var geoPoints: List<GeoPoint>

    lateinit var geoPointChanges: List<GeoPointChanges>
}
