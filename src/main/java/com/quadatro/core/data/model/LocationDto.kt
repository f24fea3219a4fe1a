/*
 * Describes a location node with an optional id, type and title and a nested list of child nodes,
 * so one value can carry a whole tree; equality and hashing cover all four fields and reach into
 * the children through list equality.
 */
package com.quadatro.core.data.model

import androidx.annotation.Keep
import app.helpers.AppUtils
import strings.StringDecoder

@Keep
data class LocationDto(
    val id: Long?,
    val type: Location.Type?,
    val title: String?,
    val data: List<LocationDto>?
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is LocationDto) {
            return false
        }

        if (id != other.id) {
            return false
        }

        if (type != other.type) {
            return false
        }

        if (title != other.title) {
            return false
        }

        if (data != other.data) {
            return false
        }

        return true
    }

    /**
     * Nulls count as 0 and each step multiplies by 31, so id 3 with every other field null gives
     * 3, then 93, 2883 and 89373.
     */
    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + (type?.hashCode() ?: 0)
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (data?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // Field labels are kept encoded and decoded at runtime
        val builder = StringBuilder()
        builder.append(StringDecoder.decode(-207372586249167L))
        AppUtils.appendLongText(builder, id, -207441305725903L)

        builder.append(type)

        builder.append(StringDecoder.decode(-207475665464271L))
        AppUtils.appendText(builder, title, -207514320169935L)

        // The child list and the closing ')' are handed to AppUtils, whose return value is the
        // finished string.
        return AppUtils.appendListAndBuild(builder, data, ')')
    }
}
