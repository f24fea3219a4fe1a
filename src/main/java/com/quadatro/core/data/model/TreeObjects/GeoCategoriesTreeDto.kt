/*
 * Carries one geo category's type, id and nullable title as a flat record.
 */
package com.quadatro.core.data.model.TreeObjects

import androidx.annotation.Keep
import com.quadatro.core.data.model.GeoCategory

@Keep
data class GeoCategoriesTreeDto(
    var type: GeoCategory.Type,
    val id: Long,
    val title: String?
)
