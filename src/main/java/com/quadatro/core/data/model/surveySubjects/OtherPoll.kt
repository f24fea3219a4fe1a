/*
 * Holds a list of answers with an id, an otherId and a taskId, mapped from JSON keys of the same
 * names. equals and hashCode use all four fields in one order. toString writes the three ids
 * through ViewHelpers.appendLongs before AppUtils.appendListAndBuild adds the answers.
 */
package com.quadatro.core.data.model.surveySubjects

import androidx.annotation.Keep
import app.helpers.AppUtils
import app.helpers.ViewHelpers
import json.JsonKey
import strings.StringDecoder

@Keep
data class OtherPoll constructor(

    @JsonKey("id")
    var id: Long,

    @JsonKey("otherId")
    var otherId: Long,

    @JsonKey("taskId")
    var taskId: Long,

    @JsonKey("answers")
    var answers: List<Answer>,

    ) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OtherPoll) return false
        if (id != other.id) return false
        if (otherId != other.otherId) return false
        if (taskId != other.taskId) return false
        if (answers != other.answers) return false
        return true
    }

    override fun hashCode(): Int {
        // Each step multiplies the running value by 31 before adding the next hash, so the field
        // order matters. For id 1, otherId 2 and taskId 3, the ids give ((1 * 31) + 2) * 31 + 3 =
        // 1026 before answers are mixed in.
        var result = id.hashCode()
        result = 31 * result + otherId.hashCode()
        result = 31 * result + taskId.hashCode()
        result = 31 * result + answers.hashCode()
        return result
    }

    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(StringDecoder.decode(-252465447889871L))
        ViewHelpers.appendLongs(builder, id, -252525577432015L)
        ViewHelpers.appendLongs(builder, otherId, -252572822072271L)
        ViewHelpers.appendLongs(builder, taskId, -252615771745231L)
        return AppUtils.appendListAndBuild(builder, answers, ')')
    }

}
