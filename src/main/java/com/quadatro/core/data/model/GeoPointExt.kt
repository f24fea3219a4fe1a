/*
 * Pairs a GeoPoint with an optional GeoPointChanges object.
 */
package com.quadatro.core.data.model

import androidx.annotation.Keep

@Keep
class GeoPointExt {
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var geoPoint: GeoPoint
    var changes: GeoPointChanges? = null
}
