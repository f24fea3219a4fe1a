/*
 * Holds one poll record for a flat within a task, with an optional contacting user id and the
 * answers, and gives each field its JSON key. Equality, hashing and the text form are written out
 * by hand, and all five properties take part in each.
 */
package com.quadatro.core.data.model.surveySubjects

import androidx.annotation.Keep
import json.JsonKey
import strings.StringDecoder

@Keep
data class FlatPoll(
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
) {

    /**
     * Two polls are equal only if every property matches. Answers use List equality, so the same
     * answers in a different order are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FlatPoll) return false

        if (id != other.id) return false
        if (flatId != other.flatId) return false
        if (taskId != other.taskId) return false
        if (contactedBy != other.contactedBy) return false
        if (answers != other.answers) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + flatId.hashCode()
        result = 31 * result + taskId.hashCode()
        // A null contactedBy adds 0, the same as contactedBy = 0L, though equals still tells the
        // two apart.
        result = 31 * result + (contactedBy?.hashCode() ?: 0)
        result = 31 * result + answers.hashCode()
        return result
    }

    override fun toString(): String {
        return buildString {
            append(StringDecoder.decode(-249467560717263L))
            append(id)
            append(StringDecoder.decode(-249523395292111L))
            append(flatId)
            append(StringDecoder.decode(-249566344965071L))
            append(taskId)
            append(StringDecoder.decode(-249609294638031L))
            append(contactedBy)
            append(StringDecoder.decode(-249673719147471L))
            append(answers)
            append(')')
        }
    }
}
