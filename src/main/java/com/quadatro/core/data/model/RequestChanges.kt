/*
 * Holds one Request's pending offline edits as a set of mutable, mostly nullable fields, typed as
 * OfflineChanges<Request> and Serializable. Each field has a fixed Gson JSON key equal to its
 * property name. The type replaces the data class's equals, hashCode and toString with versions
 * written by hand. equals and hashCode both cover all twenty constructor properties in the same
 * order, so instances that compare equal always hash alike.
 */
package com.quadatro.core.data.model

import androidx.annotation.Keep

import com.quadatro.core.data.offline.ChangesTrackingSet
import com.quadatro.core.data.offline.OfflineChanges

import java.io.Serializable

import com.google.gson.annotations.SerializedName

import strings.StringDecoder

/**
 * Keep stops the shrinker from removing or renaming this class, so reflection-based Gson can still
 * build it. The explicit SerializedName keys hold the JSON names fixed even if property names
 * change.
 */
@Keep
data class RequestChanges(
    @SerializedName("id") var id: Long,
    @SerializedName("localId") var localId: String,
    @SerializedName("clazz") val clazz: String?,
    @SerializedName("name") var name: String?,
    @SerializedName("address") var address: Request.RequestAddress?,
    @SerializedName("memberLocalId") var memberLocalId: String?,
    @SerializedName("member") var member: Request.Member?,
    @SerializedName("createdAt") var createdAt: Long?,
    @SerializedName("editable") var editable: Boolean?,
    @SerializedName("description") var description: String?,
    @SerializedName("credibility") var credibility: Long?,
    @SerializedName("priority") var priority: String?,
    @SerializedName("categories") var categories: ChangesTrackingSet<Long>?,
    @SerializedName("sameLocationAsMember") var sameLocationAsMember: Boolean?,
    @SerializedName("place") var place: GeoPoint.Geometry?,
    @SerializedName("flat") var flat: String?,
    @SerializedName("plannedToFinishedAt") var plannedToFinishedAt: Long?,
    @SerializedName("taskId") val taskId: Long?,
    @SerializedName("toExecute") val toExecute: Boolean,
    @SerializedName("toCreated") val toCreated: Boolean
    ) : OfflineChanges<Request>(), Serializable {

    /**
     * Because most properties are var, changing one after an instance is placed in a hash set or
     * used as a map key changes its equality and hash, and the entry can then no longer be found.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // This returns false for null and for any other type. A data class is final, so no
        // subclass can reach the comparison below.
        if (other !is RequestChanges) return false
        // Kotlin's == is null-safe, so two nullable properties that are both null count as equal.
        // Otherwise the property types' own equals decide, including ChangesTrackingSet for
        // categories.
        return id == other.id
                && localId == other.localId
                && clazz == other.clazz
                && name == other.name
                && address == other.address
                && memberLocalId == other.memberLocalId
                && member == other.member
                && createdAt == other.createdAt
                && editable == other.editable
                && description == other.description
                && credibility == other.credibility
                && priority == other.priority
                && categories == other.categories
                && sameLocationAsMember == other.sameLocationAsMember
                && place == other.place
                && flat == other.flat
                && plannedToFinishedAt == other.plannedToFinishedAt
                && taskId == other.taskId
                && toExecute == other.toExecute
                && toCreated == other.toCreated
    }

    /**
     * The hash is built with the usual 31-multiplier fold, and a null property adds 0. For
     * example, with id = 1L the Long hash is 1, so after the next step the result is 31 * 1 +
     * localId.hashCode().
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + localId.hashCode()
        result = 31 * result + (clazz?.hashCode() ?: 0)
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (address?.hashCode() ?: 0)
        result = 31 * result + (memberLocalId?.hashCode() ?: 0)
        result = 31 * result + (member?.hashCode() ?: 0)
        result = 31 * result + (createdAt?.hashCode() ?: 0)
        result = 31 * result + (editable?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (credibility?.hashCode() ?: 0)
        result = 31 * result + (priority?.hashCode() ?: 0)
        result = 31 * result + (categories?.hashCode() ?: 0)
        result = 31 * result + (sameLocationAsMember?.hashCode() ?: 0)
        result = 31 * result + (place?.hashCode() ?: 0)
        result = 31 * result + (flat?.hashCode() ?: 0)
        result = 31 * result + (plannedToFinishedAt?.hashCode() ?: 0)
        result = 31 * result + (taskId?.hashCode() ?: 0)
        // Booleans contribute 1 or 0
        result = 31 * result + (if (toExecute) 1 else 0)
        result = 31 * result + (if (toCreated) 1 else 0)

        return result
    }

    /**
     * Each value is preceded by a label produced by StringDecoder.decode from a numeric key. A
     * null property is appended as the text "null", so output never fails on empty fields.
     */
    override fun toString(): String = buildString {
        append(StringDecoder.decode(-220102869314511L))
        append(id)
        append(StringDecoder.decode(-220184473693135L))
        append(localId)
        append(StringDecoder.decode(-220231718333391L))
        append(clazz)
        append(StringDecoder.decode(-220270373039055L))
        append(name)
        append(StringDecoder.decode(-220304732777423L))
        append(address)
        append(StringDecoder.decode(-220351977417679L))
        append(memberLocalId)
        append(StringDecoder.decode(-220424991861711L))
        append(member)
        append(StringDecoder.decode(-220467941534671L))
        append(createdAt)
        append(StringDecoder.decode(-220523776109519L))
        append(editable)
        append(StringDecoder.decode(-220575315717071L))
        append(description)
        append(StringDecoder.decode(-220639740226511L))
        append(credibility)
        append(StringDecoder.decode(-220704164735951L))
        append(priority)
        append(StringDecoder.decode(-220755704343503L))
        append(categories)
        append(StringDecoder.decode(-220815833885647L))
        append(sameLocationAsMember)
        append(StringDecoder.decode(-220918913100751L))
        append(place)
        append(StringDecoder.decode(-220957567806415L))
        append(flat)
        append(StringDecoder.decode(-220991927544783L))
        append(plannedToFinishedAt)
        append(StringDecoder.decode(-221090711792591L))
        append(taskId)
        append(StringDecoder.decode(-221133661465551L))
        append(toExecute)
        append(StringDecoder.decode(-221189496040399L))
        append(toCreated)
        // A single closing parenthesis ends the text that the first decoded label opens.
        append(')')
    }

}
