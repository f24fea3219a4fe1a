package com.quadatro.core.data.model.surveySubjects

import androidx.annotation.Keep
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import json.JsonKey
import java.io.Serializable

/** The value given in one column of a poll: [id] is the column's id. */
@Keep
data class Answer(
    @JsonKey("id") var id: String,
    @JsonKey("value") var value: String?
) : Serializable {
    /**
     * The answer as the server takes it: the id, and the value as a JSON array when it holds one
     * (file lists, multiple choices), as text otherwise.
     */
    fun toAnswerJson(): JsonObject = JsonObject().apply {
        addProperty("id", id)
        val array = value?.takeIf { it.startsWith("[") }?.let {
            try {
                JsonParser().parse(it) as? JsonArray
            } catch (e: Exception) {
                null
            }
        }
        if (array != null) add("value", array) else addProperty("value", value)
    }
}
