package com.quadatro.core.data.model.surveySubjects

import androidx.annotation.Keep
import json.JsonKey
import java.io.Serializable

/** The value given in one column of a poll: [id] is the column's id. */
@Keep
data class Answer(
    @JsonKey("id") var id: String,
    @JsonKey("value") var value: String?
) : Serializable
