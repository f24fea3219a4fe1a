/*
 * Holds a mutable, Java-serializable set of GeoPoint field values. Only id, locationId and the
 * category id set are non-null.
 */
package com.quadatro.core.data.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class GeoPointChanges(
    var id: Long,
    var locationId: Long,
    var geoCategoryIdSet: Set<Long>,
    var type: GeoPoint.Type?,
    var name: String?,
    var owner: String?,
    var format: String?,
    var volume: Int?,
    var description: String?,
    var indoor: GeoPoint.Indoor?,
    var point: GeoPoint.Geometry?,
    var pictures: List<GeoPoint.Picture>?
) : Serializable
