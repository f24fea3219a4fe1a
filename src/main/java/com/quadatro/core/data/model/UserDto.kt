/*
 * Carries the same user fields as an immutable value that does not implement java.io.Serializable.
 * Here id is nullable and placed after phones, and locations is nullable too. equals and hashCode
 * cover the same fifteen properties in the same order, so equal instances hash alike. toString
 * builds its text in a single StringBuilder through helper calls that each take a numeric key.
 */
package com.quadatro.core.data.model

import app.helpers.FieldAppender
import app.helpers.TextAppender
import androidx.annotation.Keep
import strings.StringDecoder

@Keep
data class UserDto(
    val name: Name?,
    val municipality: String?,
    val township: String?,
    val street: String?,
    val house: String?,
    val flat: String?,
    val gender: String?,
    val birthday: String?,
    val email: String?,
    val phones: List<String>?,
    val id: Long?,
    val locations: List<Long>?,
    val role: UserRole,
    val organizerVersion: String?,
    val organizerOs: String?,
) {
    /**
     * Stops at the first property that differs. Two nulls count as equal, and lists are compared
     * by their contents.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserDto) return false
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
        if (id != other.id) return false
        if (locations != other.locations) return false
        if (role != other.role) return false
        if (organizerVersion != other.organizerVersion) return false
        if (organizerOs != other.organizerOs) return false
        return true
    }

    override fun hashCode(): Int {
        // The seed is name's hash, or 0 when name is null, whereas UserChanges seeds with id. Each
        // step then computes 31 * result plus the next hash and wraps on Int overflow. Example: a
        // null name and a null municipality give 31 * 0 + 0 = 0.
        var result = name?.hashCode() ?: 0
        result = 31 * result + (municipality?.hashCode() ?: 0)
        result = 31 * result + (township?.hashCode() ?: 0)
        result = 31 * result + (street?.hashCode() ?: 0)
        result = 31 * result + (house?.hashCode() ?: 0)
        result = 31 * result + (flat?.hashCode() ?: 0)
        result = 31 * result + (gender?.hashCode() ?: 0)
        result = 31 * result + (birthday?.hashCode() ?: 0)
        result = 31 * result + (email?.hashCode() ?: 0)
        result = 31 * result + (phones?.hashCode() ?: 0)
        result = 31 * result + (id?.hashCode() ?: 0)
        // locations falls back to 0 here because it is nullable, while the non-null role is hashed
        // directly.
        result = 31 * result + (locations?.hashCode() ?: 0)
        result = 31 * result + role.hashCode()
        result = 31 * result + (organizerVersion?.hashCode() ?: 0)
        result = 31 * result + (organizerOs?.hashCode() ?: 0)
        return result
    }

    // Field labels are stored encoded and decoded at runtime from their keys.
    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(StringDecoder.decode(-237712235228111L))
        // StringBuilder.append writes "null" for a null name, and this is appended on its own
        // rather than through a keyed helper.
        builder.append(name)
        builder.append(StringDecoder.decode(-237772364770255L))
        TextAppender.appendText(builder, municipality, -237841084246991L)
        TextAppender.appendText(builder, township, -237892623854543L)
        TextAppender.appendText(builder, street, -237935573527503L)
        TextAppender.appendText(builder, house, -237974228233167L)
        TextAppender.appendText(builder, flat, -238008587971535L)
        TextAppender.appendText(builder, gender, -238051537644495L)
        TextAppender.appendText(builder, birthday, -238103077252047L)
        TextAppender.appendText(builder, email, -238141731957711L)
        FieldAppender.appendListText(builder, phones, -238184681630671L)
        TextAppender.appendLongText(builder, id, -238210451434447L)
        FieldAppender.appendListText(builder, locations, -238266286009295L)
        builder.append(role)
        builder.append(StringDecoder.decode(-238300645747663L))
        TextAppender.appendText(builder, organizerVersion, -238386545093583L)
        // Returns whatever the last helper builds from organizerOs and ')'.
        return FieldAppender.appendStringAndBuild(builder, organizerOs, ')')
    }
}
