/*
 * Copies the geo point poll's four properties and JSON keys into a java.io.Serializable type, so
 * an instance can pass through Java serialization along with its answers list. Equals and hashCode
 * use all four properties, so two instances match as map keys only when every value, including
 * answer order, is the same.
 */
package com.quadatro.core.data.model.surveySubjects

import androidx.annotation.Keep
import json.JsonKey
import java.io.Serializable
import strings.StringDecoder

@Keep
data class GeoPointPollChanges(
    @field: [JsonKey("id")]
    var id: Long,

    @field: [JsonKey("geoPointId")]
    var geoPointId: Long,

    @field: [JsonKey("taskId")]
    var taskId: Long,

    @field: [JsonKey("answers")]
    var answers: List<Answer>
) : Serializable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GeoPointPollChanges) return false

        if (id != other.id) return false
        if (geoPointId != other.geoPointId) return false
        if (taskId != other.taskId) return false
        if (answers != other.answers) return false

        return true
    }

    /**
     * The hash reads mutable vars, so changing one while an instance sits in a hash set or map
     * leaves it filed under its old bucket.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + geoPointId.hashCode()
        result = 31 * result + taskId.hashCode()
        result = 31 * result + answers.hashCode()
        return result
    }

    override fun toString(): String {
        return buildString {
            append(StringDecoder.decode(-250618611952591L))
            append(id)
            append(StringDecoder.decode(-250721691167695L))
            append(geoPointId)
            append(StringDecoder.decode(-250781820709839L))
            append(taskId)
            append(StringDecoder.decode(-250824770382799L))
            append(answers)
            append(')')
        }
    }
}
