/*
 * Serializable form of OtherPoll, with the same fields, JSON keys, equality, hash and text output.
 */
package com.quadatro.core.data.model.surveySubjects

import androidx.annotation.Keep
import app.helpers.AppUtils
import app.helpers.ViewHelpers
import json.JsonKey
import strings.StringDecoder
import java.io.Serializable

/**
 * Writing an instance with Java serialization also writes the answers list, so the runtime list
 * and every Answer in it must be serializable.
 */
@Keep
data class OtherPollChanges constructor(

    @JsonKey("id")
    var id: Long,

    @JsonKey("otherId")
    var otherId: Long,

    @JsonKey("taskId")
    var taskId: Long,

    @JsonKey("answers")
    var answers: List<Answer>,

    ) : Serializable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OtherPollChanges) return false
        if (id != other.id) return false
        if (otherId != other.otherId) return false
        if (taskId != other.taskId) return false
        // The answers list is compared last, with List.equals, and only after all three ids match.
        if (answers != other.answers) return false
        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + otherId.hashCode()
        result = 31 * result + taskId.hashCode()
        result = 31 * result + answers.hashCode()
        return result
    }

    override fun toString(): String {
        val builder = StringBuilder()
        // Each id goes through ViewHelpers.appendLongs with its own constant. ')' is then passed
        // to AppUtils.appendListAndBuild, which returns the finished string.
        builder.append(StringDecoder.decode(-252766095600591L))
        ViewHelpers.appendLongs(builder, id, -252856289913807L)
        ViewHelpers.appendLongs(builder, otherId, -252903534554063L)
        ViewHelpers.appendLongs(builder, taskId, -252946484227023L)
        return AppUtils.appendListAndBuild(builder, answers, ')')
    }

}
