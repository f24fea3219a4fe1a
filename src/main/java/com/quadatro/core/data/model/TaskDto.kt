/*
 * Holds one task's id, name, creator, start and stop times, status and type as an immutable value,
 * with equality, hashing and a text form written by hand. equals and hashCode cover the same seven
 * properties, so tasks that compare equal always hash alike.
 */
package com.quadatro.core.data.model

import androidx.annotation.Keep
import app.helpers.AppUtils
import app.helpers.ViewHelpers
import strings.StringDecoder

@Keep
data class TaskDto(
    val id: Long,
    val name: String?,
    val creator: Creator?,
    val startTime: Long?,
    val stopTime: Long?,
    val status: String?,
    val type: TaskType?
) {
    /**
     * Compares all seven properties and returns false at the first one that differs; a nullable
     * property matches when both sides are null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TaskDto) return false

        if (id != other.id) return false
        if (name != other.name) return false
        if (creator != other.creator) return false
        if (startTime != other.startTime) return false
        if (stopTime != other.stopTime) return false
        if (status != other.status) return false
        if (type != other.type) return false

        return true
    }

    override fun hashCode(): Int {
        // Multiplies the running hash by 31 before adding each property, and a null adds 0; id = 1
        // with every other property null gives 31^6 = 887503681.
        var hash = id.hashCode()
        hash = 31 * hash + (name?.hashCode() ?: 0)
        hash = 31 * hash + (creator?.hashCode() ?: 0)
        hash = 31 * hash + (startTime?.hashCode() ?: 0)
        hash = 31 * hash + (stopTime?.hashCode() ?: 0)
        hash = 31 * hash + (status?.hashCode() ?: 0)
        hash = 31 * hash + (type?.hashCode() ?: 0)
        return hash
    }

    // Field labels are kept encoded and decoded at runtime.
    override fun toString(): String {
        val b = StringBuilder()
        b.append(StringDecoder.decode(-231652036373455L))
        ViewHelpers.appendLongs(b, id, -231703575981007L)
        AppUtils.appendText(b, name, -231737935719375L)
        // creator and type are appended through their own toString, so their part of the text
        // follows those types.
        b.append(creator)
        b.append(StringDecoder.decode(-231785180359631L))
        AppUtils.appendLongText(b, startTime, -231841014934479L)
        AppUtils.appendLongText(b, stopTime, -231892554542031L)
        AppUtils.appendText(b, status, -231935504214991L)
        return b.append(type).append(')').toString()
    }
}
