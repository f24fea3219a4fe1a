/*
 * Holds one set of answers tied to a location node and a task, with each property bound to a JSON
 * key through JsonKey. equals and hashCode use the same four fields, so equal polls always hash
 * alike. toString builds its text field by field through shared helpers and ends with the answers
 * list.
 */
package com.quadatro.core.data.model.surveySubjects

import androidx.annotation.Keep
import app.helpers.AppUtils
import app.helpers.ViewHelpers
import json.JsonKey
import strings.StringDecoder

@Keep
data class LocationNodePoll constructor(

    @JsonKey("id")
    var id: Long,

    @JsonKey("locationNodeId")
    var locationNodeId: Long,

    @JsonKey("taskId")
    var taskId: Long,

    @JsonKey("answers")
    var answers: List<Answer>,

    ) {
    /**
     * The answers count as equal only when both lists hold equal elements in the same order, as
     * List.equals defines, so a reordered list makes two polls unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LocationNodePoll) return false
        if (id != other.id) return false
        if (locationNodeId != other.locationNodeId) return false
        if (taskId != other.taskId) return false
        if (answers != other.answers) return false
        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + locationNodeId.hashCode()
        result = 31 * result + taskId.hashCode()
        result = 31 * result + answers.hashCode()
        return result
    }

    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(StringDecoder.decode(-251486195346383L))
        ViewHelpers.appendLongs(builder, id, -251576389659599L)
        ViewHelpers.appendLongs(builder, locationNodeId, -251653699070927L)
        ViewHelpers.appendLongs(builder, taskId, -251696648743887L)
        return AppUtils.appendListAndBuild(builder, answers, ')')
    }

}
