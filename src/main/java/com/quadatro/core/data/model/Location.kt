package com.quadatro.core.data.model

import androidx.annotation.Keep
import json.JsonKey
import java.io.Serializable

/** A territory of the location tree: its level, title and parent territory. */
@Keep
data class Location(
    @JsonKey("id") val id: Long,
    @JsonKey("type") val type: Type,
    @JsonKey("title") var title: String?,
    @JsonKey("parent") val parent: Long?
) : Serializable {
    // Set by the territory tree, not part of the server's JSON.
    @Transient
    var isGeoPointAvailable: Boolean = true

    @Transient
    var isInUserAvailableTree: Boolean = true

    var inUserAvailableTree: Boolean
        get() = isInUserAvailableTree
        @JvmName("setInUserAvailableTreeAlias") set(value) { isInUserAvailableTree = value }

    /** Levels from the lowest (a house) up to the root; code compares them by ordinal. */
    @Keep
    enum class Type {
        HOUSE,
        STREET,
        TOWN,
        CITY,
        TOWNSHIP,
        TOWNSHIP_CLUSTER,
        MUNICIPALITY,
        MUNICIPALITY_CLUSTER,
        REGION,
        REGION_CLUSTER,
        FEDERAL_DISTRICT,
        ROOT
    }
}
