/*
 * Holds one serializable page of RequestDto items along with the pos and total_count values. It
 * also gives a labelled text form.
 */
package com.quadatro.core.data.model

import androidx.annotation.Keep

import java.io.Serializable

import strings.StringDecoder

@Keep
data class RequestPageDto(
    val data: List<RequestDto>?,
    val pos: Long?,
    val total_count: Long?
) : Serializable {

    /**
     * Writes data, pos and total_count, each after a label decoded from a Long constant, then adds
     * a closing ')'.
     */
    override fun toString() = buildString {
        append(StringDecoder.decode(-222314777471951L))
        append(data)
        append(StringDecoder.decode(-222404971785167L))
        append(pos)
        append(StringDecoder.decode(-222435036556239L))
        append(total_count)
        append(')')
    }
}
