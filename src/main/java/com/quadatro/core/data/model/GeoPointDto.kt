/*
 * Read-only GeoPoint data. Categories come as a list of GeoPointCategoryDto2 objects rather than
 * an id set, and there is no locationId.
 */
package com.quadatro.core.data.model

import androidx.annotation.Keep

@Keep
data class GeoPointDto(
    val id: Long,
    val type: GeoPoint.Type?,
    val name: String?,
    val owner: String?,
    val format: String?,
    val volume: Int?,
    val description: String?,
    val indoor: GeoPoint.Indoor?,
    val categories: List<GeoPointCategoryDto2>?,
    val point: GeoPoint.Geometry?,
    val pictures: List<GeoPoint.Picture>?

)
