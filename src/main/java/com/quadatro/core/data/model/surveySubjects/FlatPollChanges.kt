/*
 * Mirrors the flat poll record field for field and key for key, and adds java.io.Serializable so
 * whole instances can go through Java serialization. Equals, hashCode and toString are
 * hand-written over the same five properties in the same order.
 */
package com.quadatro.core.data.model.surveySubjects

import androidx.annotation.Keep
import json.JsonKey
import java.io.Serializable
import strings.StringDecoder

@Keep
data class FlatPollChanges(
    @field: [JsonKey("id")]
    var id: Long,

    @field: [JsonKey("flatId")]
    var flatId: Long,

    @field: [JsonKey("taskId")]
    var taskId: Long,

    @field: [JsonKey("contactedBy")]
    var contactedBy: Long?,

    @field: [JsonKey("answers")]
    var answers: List<Answer>
) : Serializable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FlatPollChanges) return false

        if (id != other.id) return false
        if (flatId != other.flatId) return false
        if (taskId != other.taskId) return false
        if (contactedBy != other.contactedBy) return false
        if (answers != other.answers) return false

        return true
    }

    /**
     * Each step multiplies by 31 and adds the next hash. With id = 1, flatId = 2, taskId = 3,
     * contactedBy null and an empty answers list (hash 1), the steps give 33, then 1026, then
     * 31806, and finally 31806·31+1 = 985987.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + flatId.hashCode()
        result = 31 * result + taskId.hashCode()
        result = 31 * result + (contactedBy?.hashCode() ?: 0)
        result = 31 * result + answers.hashCode()
        return result
    }

    override fun toString(): String {
        return buildString {
            append(StringDecoder.decode(-249824043002831L))
            append(id)
            append(StringDecoder.decode(-249909942348751L))
            append(flatId)
            append(StringDecoder.decode(-249952892021711L))
            append(taskId)
            append(StringDecoder.decode(-249995841694671L))
            append(contactedBy)
            append(StringDecoder.decode(-250060266204111L))
            append(answers)
            append(')')
        }
    }
}
