package com.quadatro.core.data.model.surveySubjects

import androidx.annotation.Keep
import com.quadatro.core.data.offline.OfflineSource
import json.JsonKey
import java.io.Serializable

/** A flat (apartment) of a house, by its number. */
@Keep
data class Flat(
    @JsonKey("id") var id: Long,
    @JsonKey("localId") var localId: String?,
    @JsonKey("created_by") var createdBy: Long?,
    @JsonKey("number") var number: String?,
    @JsonKey("locationId") var locationId: Long?
) : OfflineSource, Serializable
