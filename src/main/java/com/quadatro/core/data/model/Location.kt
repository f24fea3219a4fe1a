package com.quadatro.core.data.model

import androidx.annotation.Keep
import json.JsonKey
import java.io.Serializable

/** A territory of the location tree: its level, title and parent territory. */
@Keep
data class Location(
    @JsonKey("id") val id: Long,
    @JsonKey("type") val type: Type,
    @JsonKey("title") val title: String?,
    @JsonKey("parent") val parent: Long?
) : Serializable {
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
