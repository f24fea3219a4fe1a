/*
 * Pairs an id with an optional creator id, mapped from the JSON keys id and created_by, and
 * hashCode counts a null createdBy as 0.
 */
package com.quadatro.core.data.model.surveySubjects

import androidx.annotation.Keep
import app.helpers.ViewHelpers
import json.JsonKey
import strings.StringDecoder

@Keep
data class Other constructor(

    @JsonKey("id")
    var id: Long,

    @JsonKey("created_by")
    var createdBy: Long?,

    ) {

    companion object {

        /**
         * Builds a new instance on each call, with id 0 and createdBy null; since both fields are
         * var, a caller can change its copy without affecting others.
         */
        fun emptyInstance(): Other {
            return Other(0L, null)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Other) return false
        if (id != other.id) return false
        if (createdBy != other.createdBy) return false
        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (createdBy?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(StringDecoder.decode(-252134735408079L))
        ViewHelpers.appendLongs(builder, id, -252177685081039L)
        return builder.append(createdBy).append(')').toString()
    }

}
