/*
 * Holds a user's profile and account fields as one mutable, serializable record with hand-written
 * equality, hashing and text form. equals and hashCode walk the same sixteen properties in
 * declaration order, so instances that compare equal also hash alike, and a new constructor
 * property has to be added to both. toString builds its text in a single StringBuilder through
 * helper calls that each take a numeric key.
 */
package com.quadatro.core.data.model

import app.helpers.FieldAppender
import app.helpers.TextAppender
import androidx.annotation.Keep
import json.JsonKey
import strings.StringDecoder
import java.io.Serializable

@Keep
data class UserChanges(
    @JsonKey("id") var id: Long,
    @JsonKey("name") var name: Name?,
    @JsonKey("municipality") var municipality: String?,
    @JsonKey("township") var township: String?,
    @JsonKey("street") var street: String?,
    @JsonKey("house") var house: String?,
    @JsonKey("flat") var flat: String?,
    @JsonKey("gender") var gender: String?,
    @JsonKey("birthday") var birthday: String?,
    @JsonKey("email") var email: String?,
    @JsonKey("phones") var phones: List<String>?,
    @JsonKey("userId") var userId: Long?,
    @JsonKey("locations") var locations: List<Long>,
    @JsonKey("role") var role: UserRole,
    @JsonKey("organizerVersion") var organizerVersion: String?,
    @JsonKey("organizerOs") var organizerOs: String?,
) : Serializable {
    /**
     * Returns false at the first property that differs. Lists are compared by their contents, and
     * two nulls count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserChanges) return false
        if (id != other.id) return false
        if (name != other.name) return false
        if (municipality != other.municipality) return false
        if (township != other.township) return false
        if (street != other.street) return false
        if (house != other.house) return false
        if (flat != other.flat) return false
        if (gender != other.gender) return false
        if (birthday != other.birthday) return false
        if (email != other.email) return false
        if (phones != other.phones) return false
        if (userId != other.userId) return false
        if (locations != other.locations) return false
        if (role != other.role) return false
        if (organizerVersion != other.organizerVersion) return false
        if (organizerOs != other.organizerOs) return false
        return true
    }

    override fun hashCode(): Int {
        // Seeds the hash with id, then each step computes 31 * result plus the next hash, with
        // null counting as 0 and Int overflow wrapping silently. Example: id 5 and a null name
        // give 31 * 5 + 0 = 155.
        var result = id.hashCode()
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (municipality?.hashCode() ?: 0)
        result = 31 * result + (township?.hashCode() ?: 0)
        result = 31 * result + (street?.hashCode() ?: 0)
        result = 31 * result + (house?.hashCode() ?: 0)
        result = 31 * result + (flat?.hashCode() ?: 0)
        result = 31 * result + (gender?.hashCode() ?: 0)
        result = 31 * result + (birthday?.hashCode() ?: 0)
        result = 31 * result + (email?.hashCode() ?: 0)
        result = 31 * result + (phones?.hashCode() ?: 0)
        result = 31 * result + (userId?.hashCode() ?: 0)
        // locations and role are non-null, so they need no 0 fallback.
        result = 31 * result + locations.hashCode()
        result = 31 * result + role.hashCode()
        result = 31 * result + (organizerVersion?.hashCode() ?: 0)
        result = 31 * result + (organizerOs?.hashCode() ?: 0)
        return result
    }

    // Field labels are stored encoded and decoded at runtime from their keys.
    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(StringDecoder.decode(-236870421638095L))
        FieldAppender.appendLongs(builder, id, -236939141114831L)
        // name and role are added with StringBuilder.append, which writes "null" for a null name.
        // Each is followed by a decoded constant instead of a keyed helper call.
        builder.append(name)
        builder.append(StringDecoder.decode(-236973500853199L))
        TextAppender.appendText(builder, municipality, -237042220329935L)
        TextAppender.appendText(builder, township, -237093759937487L)
        TextAppender.appendText(builder, street, -237136709610447L)
        TextAppender.appendText(builder, house, -237175364316111L)
        TextAppender.appendText(builder, flat, -237209724054479L)
        TextAppender.appendText(builder, gender, -237252673727439L)
        TextAppender.appendText(builder, birthday, -237304213334991L)
        TextAppender.appendText(builder, email, -237342868040655L)
        FieldAppender.appendListText(builder, phones, -237385817713615L)
        TextAppender.appendLongText(builder, userId, -237428767386575L)
        FieldAppender.appendListText(builder, locations, -237484601961423L)
        builder.append(role)
        builder.append(StringDecoder.decode(-237518961699791L))
        TextAppender.appendText(builder, organizerVersion, -237604861045711L)
        // Returns whatever the final helper builds from organizerOs and the closing ')'.
        return FieldAppender.appendStringAndBuild(builder, organizerOs, ')')
    }
}
