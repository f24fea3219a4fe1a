/*
 * Describes a location node by id, an optional creator id under the key created_by, and a
 * Location.Type. Equality and hashing use all three properties, and the companion supplies a
 * placeholder node.
 */
package com.quadatro.core.data.model.surveySubjects

import androidx.annotation.Keep
import com.quadatro.core.data.model.Location
import json.JsonKey
import strings.StringDecoder

@Keep
data class LocationNode(
    @field: [JsonKey("id")]
    var id: Long,

    @field: [JsonKey("created_by")]
    var createdBy: Long?,

    @field: [JsonKey("type")]
    var type: Location.Type
) {


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LocationNode) return false

        if (id != other.id) return false
        if (createdBy != other.createdBy) return false
        if (type != other.type) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (createdBy?.hashCode() ?: 0)
        result = 31 * result + type.hashCode()
        return result
    }

    /**
     * Prints the three values between StringDecoder fragments and ends with ')'.
     */
    override fun toString(): String {
        return buildString {
            append(StringDecoder.decode(-250949324434383L))
            append(id)
            append(StringDecoder.decode(-251022338878415L))
            append(createdBy)
            append(StringDecoder.decode(-251078173453263L))
            append(type)
            append(')')
        }
    }

    companion object {
        /**
         * Returns a new node on each call with id 0, no creator and type HOUSE, so a caller that
         * changes its vars does not affect other placeholders.
         */
        fun emptyInstance(): LocationNode {
            return LocationNode(
                id = 0L,
                type = Location.Type.HOUSE,
                createdBy = null
            )
        }
    }
}
