/*
 * Records one typed change to an entity known by two string ids, with a string payload, a creation
 * time and an optional upload time and endpoint.
 */
package com.quadatro.core.data.model

import androidx.annotation.Keep
import json.JsonKey

@Keep
data class ChangesHistory(
    @field:JsonKey(value = "entityId") var entityId: String,
    @field:JsonKey(value = "entityLocalId") var entityLocalId: String,
    @field:JsonKey(value = "type") val type: ChangesHistoryType,
    @field:JsonKey(value = "payload") var payload: String,
    @field:JsonKey(value = "createdAt") val createdAt: Long,
    @field:JsonKey(value = "uploadedAt") var uploadedAt: Long?,
    @field:JsonKey(value = "uploadEndpoint") var uploadEndpoint: String?,
)
