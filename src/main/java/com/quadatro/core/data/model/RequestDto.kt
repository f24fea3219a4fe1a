/*
 * Holds one request in the serialized form used with Gson and Java serialization, with every field
 * but id nullable. The class also gives a hand-built text form. Nested values such as address,
 * member, place and steps are other model types, and their text comes from their own toString. The
 * class keeps no state beyond its constructor values.
 */
package com.quadatro.core.data.model

import androidx.annotation.Keep

import java.io.Serializable

import com.google.gson.annotations.SerializedName

import strings.StringDecoder

/**
 * Keep stops code shrinking from removing or renaming these members, so the field names that Gson
 * reads by reflection still match the JSON keys.
 */
@Keep
data class RequestDto(
    val id: Long,
    @SerializedName("class") val clazz: String?,
    val name: String?,
    val address: Request.RequestAddress?,
    val member: Request.Member?,
    val createdAt: Long?,
    val editable: Boolean?,
    val description: String?,
    val credibility: Long?,
    val priority: String?,
    val categories: List<Long>?,
    val sameLocationAsMember: Boolean?,
    val place: GeoPoint.Geometry?,
    val flat: String?,
    val plannedToFinishedAt: Long?,
    val taskId: Long?,
    val steps: List<RequestStepDto>?
) : Serializable {

    /**
     * Replaces the data-class toString. Each field is written in declaration order, after a label
     * that StringDecoder.decode returns for a fixed Long constant, and the text ends with ')'. A
     * null field is written as "null".
     */
    override fun toString() = buildString {
        append(StringDecoder.decode(-221245330615247L))
        append(id)
        append(StringDecoder.decode(-221309755124687L))
        append(clazz)
        append(StringDecoder.decode(-221348409830351L))
        append(name)
        append(StringDecoder.decode(-221382769568719L))
        append(address)
        append(StringDecoder.decode(-221430014208975L))
        append(member)
        append(StringDecoder.decode(-221472963881935L))
        append(createdAt)
        append(StringDecoder.decode(-221528798456783L))
        append(editable)
        append(StringDecoder.decode(-221580338064335L))
        append(description)
        append(StringDecoder.decode(-221644762573775L))
        append(credibility)
        append(StringDecoder.decode(-221709187083215L))
        append(priority)
        append(StringDecoder.decode(-221760726690767L))
        append(categories)
        append(StringDecoder.decode(-221820856232911L))
        append(sameLocationAsMember)
        append(StringDecoder.decode(-221923935448015L))
        append(place)
        append(StringDecoder.decode(-221962590153679L))
        append(flat)
        append(StringDecoder.decode(-221996949892047L))
        append(plannedToFinishedAt)
        append(StringDecoder.decode(-222095734139855L))
        append(taskId)
        append(StringDecoder.decode(-222138683812815L))
        // The steps list is rendered by List.toString, which calls toString on each
        // RequestStepDto.
        append(steps)
        append(')')
    }
}
