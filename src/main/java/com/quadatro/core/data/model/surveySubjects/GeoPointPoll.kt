/*
 * Holds one poll record tied to a geo point within a task, with its answers and a JSON key for
 * each field. Unlike the flat poll it has no contacting user, and equality, hashing and the text
 * form cover its four properties.
 */
package com.quadatro.core.data.model.surveySubjects

import androidx.annotation.Keep
import json.JsonKey
import strings.StringDecoder

@Keep
data class GeoPointPoll(
    @field: [JsonKey("id")]
    var id: Long,

    @field: [JsonKey("geoPointId")]
    var geoPointId: Long,

    @field: [JsonKey("taskId")]
    var taskId: Long,

    @field: [JsonKey("answers")]
    var answers: List<Answer>
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GeoPointPoll) return false

        if (id != other.id) return false
        if (geoPointId != other.geoPointId) return false
        if (taskId != other.taskId) return false
        if (answers != other.answers) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + geoPointId.hashCode()
        result = 31 * result + taskId.hashCode()
        result = 31 * result + answers.hashCode()
        return result
    }

    /**
     * Builds the text from StringDecoder fragments placed between the property values and closes
     * it with ')'. The answers print through the list's own toString.
     */
    override fun toString(): String {
        return buildString {
            append(StringDecoder.decode(-250292194438095L))
            append(id)
            append(StringDecoder.decode(-250365208882127L))
            append(geoPointId)
            append(StringDecoder.decode(-250425338424271L))
            append(taskId)
            append(StringDecoder.decode(-250468288097231L))
            append(answers)
            append(')')
        }
    }
}
