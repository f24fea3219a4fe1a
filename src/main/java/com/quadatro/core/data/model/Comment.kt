/*
 * Serializable comment record mapped by JSON keys. Only isNew is a var, so it can change in place
 * while the other fields stay fixed.
 */
package com.quadatro.core.data.model

import androidx.annotation.Keep
import json.JsonKey
import java.io.Serializable

@Keep
data class Comment(
	@field:JsonKey(value = "id") val id: Int,
	@field:JsonKey(value = "createdAt") val createdAt: String,
	@field:JsonKey(value = "creator") val creator: Creator,
	@field:JsonKey(value = "text") val text: String,
	@field:JsonKey(value = "isNew") var isNew: Boolean,
):Serializable
