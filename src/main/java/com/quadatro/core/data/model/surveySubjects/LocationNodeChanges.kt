/*
 * Repeats the location node's id, created_by and type fields as a java.io.Serializable type, with
 * hand-written equality, hashing and text over those three properties. It has no placeholder
 * factory.
 */
package com.quadatro.core.data.model.surveySubjects

import androidx.annotation.Keep
import com.quadatro.core.data.model.Location
import json.JsonKey
import java.io.Serializable
import strings.StringDecoder

@Keep
data class LocationNodeChanges(
    @field: [JsonKey("id")]
    var id: Long,

    @field: [JsonKey("created_by")]
    var createdBy: Long?,

    @field: [JsonKey("type")]
    var type: Location.Type
) : Serializable {

    /**
     * Never equal to a LocationNode with the same values, because the type check fails first.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LocationNodeChanges) return false

        if (id != other.id) return false
        if (createdBy != other.createdBy) return false
        if (type != other.type) return false

        return true
    }

    /**
     * With id = 5, createdBy null and type t, the hash is (31·5+0)·31 + t.hashCode(), which is
     * 4805 + t.hashCode().
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (createdBy?.hashCode() ?: 0)
        result = 31 * result + type.hashCode()
        return result
    }

    override fun toString(): String {
        return buildString {
            append(StringDecoder.decode(-251189842602959L))
            append(id)
            append(StringDecoder.decode(-251292921818063L))
            append(createdBy)
            append(StringDecoder.decode(-251348756392911L))
            append(type)
            append(')')
        }
    }
}
