package com.quadatro.core.data.model.surveySubjects

import androidx.annotation.Keep
import com.quadatro.core.data.offline.OfflineChanges
import json.JsonKey
import java.io.Serializable

/** Local, not yet uploaded changes of a [Flat], field for field. */
@Keep
data class FlatChanges(
    @JsonKey("id") var id: Long,
    @JsonKey("localId") var localId: String?,
    @JsonKey("created_by") var createdBy: Long?,
    @JsonKey("number") var number: String?,
    @JsonKey("locationId") var locationId: Long?
) : OfflineChanges<Flat>(), Serializable
