package com.quadatro.core.data.model

import androidx.annotation.Keep
import json.JsonKey
import java.io.Serializable

/** A node of the organisations tree: its kind, title and parent. */
@Keep
data class Organization(
    @JsonKey("id") val id: Long,
    @JsonKey("type") val type: Type,
    @JsonKey("title") val title: String?,
    @JsonKey("parent") val parent: Long?
) : Serializable {
    @Keep
    enum class Type { ROOT, MIDDLE, MIDDLE_DOWNLOADABLE, LEAF }
}
