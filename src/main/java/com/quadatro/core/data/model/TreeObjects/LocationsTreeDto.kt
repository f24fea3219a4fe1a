/*
 * Carries one location's type, id and nullable title as a flat record.
 */
package com.quadatro.core.data.model.TreeObjects

import androidx.annotation.Keep
import com.quadatro.core.data.model.Location

@Keep
data class LocationsTreeDto (
    val type: Location.Type,
    val id: Long,
    val title : String?,
)
