/*
 * Carries the same four fields and JSON keys as LocationNodePoll, but also implements
 * java.io.Serializable so instances can be written with Java serialization. Equality, hashing and
 * text output all follow one field order: id, locationNodeId, taskId, answers.
 */
package com.quadatro.core.data.model.surveySubjects

import androidx.annotation.Keep
import app.helpers.AppUtils
import app.helpers.ViewHelpers
import json.JsonKey
import strings.StringDecoder
import java.io.Serializable

/**
 * Java serialization writes the answers list along with the ids, so the list object and every
 * Answer in it must be serializable at run time or writing throws.
 */
@Keep
data class LocationNodePollChanges constructor(

    @JsonKey("id")
    var id: Long,

    @JsonKey("locationNodeId")
    var locationNodeId: Long,

    @JsonKey("taskId")
    var taskId: Long,

    @JsonKey("answers")
    var answers: List<Answer>,

    ) : Serializable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LocationNodePollChanges) return false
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
        builder.append(StringDecoder.decode(-251846972599247L))
        ViewHelpers.appendLongs(builder, id, -251967231683535L)
        ViewHelpers.appendLongs(builder, locationNodeId, -252044541094863L)
        ViewHelpers.appendLongs(builder, taskId, -252087490767823L)
        return AppUtils.appendListAndBuild(builder, answers, ')')
    }

}
