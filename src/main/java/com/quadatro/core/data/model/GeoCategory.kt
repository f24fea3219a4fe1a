package com.quadatro.core.data.model

import androidx.annotation.Keep
import json.JsonKey
import java.io.Serializable

/** A node of the geo-category tree: a root, a folder or a leaf, under its parent. */
@Keep
data class GeoCategory(
    @JsonKey("id") val id: Long,
    @JsonKey("type") val type: Type,
    @JsonKey("title") val title: String?,
    @JsonKey("parent") val parent: Long?
) : Serializable {
    @Keep
    enum class Type { ROOT, FOLDER, LEAF }
}
