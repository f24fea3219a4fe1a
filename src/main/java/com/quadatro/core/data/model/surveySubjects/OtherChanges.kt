/*
 * Serializable counterpart of Other with the same id and created_by fields and JSON keys, compared
 * and hashed on both fields.
 */
package com.quadatro.core.data.model.surveySubjects

import androidx.annotation.Keep
import app.helpers.ViewHelpers
import json.JsonKey
import strings.StringDecoder
import java.io.Serializable

@Keep
data class OtherChanges constructor(

    @JsonKey("id")
    var id: Long,

    @JsonKey("created_by")
    var createdBy: Long?,

    ) : Serializable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OtherChanges) return false
        if (id != other.id) return false
        if (createdBy != other.createdBy) return false
        return true
    }

    override fun hashCode(): Int {
        // Worked example: id 5 with createdBy null gives 5 * 31 + 0 = 155, and createdBy 2 gives
        // 157.
        var result = id.hashCode()
        result = 31 * result + (createdBy?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(StringDecoder.decode(-252233519655887L))
        ViewHelpers.appendLongs(builder, id, -252306534099919L)
        // StringBuilder appends a null createdBy as the text null.
        return builder.append(createdBy).append(')').toString()
    }

}
