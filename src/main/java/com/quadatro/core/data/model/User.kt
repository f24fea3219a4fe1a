/*
 * Describes one user as a mutable record of identity, name, address parts, personal details,
 * phones, location ids, role, and organizer version and OS. Each property is tied to a JSON key of
 * the same name through its backing field. equals and hashCode use the same sixteen properties in
 * declaration order, and toString builds its text through helper calls.
 */
package com.quadatro.core.data.model

import androidx.annotation.Keep
import app.helpers.AppUtils
import app.helpers.ViewHelpers
import json.JsonKey
import strings.StringDecoder

@Keep
data class User(

    @field:JsonKey("id") var id: Long,
    @field:JsonKey("name") var name: Name,
    @field:JsonKey("municipality") var municipality: String?,
    @field:JsonKey("township") var township: String?,
    @field:JsonKey("street") var street: String?,
    @field:JsonKey("house") var house: String?,
    @field:JsonKey("flat") var flat: String?,
    @field:JsonKey("gender") var gender: String?,
    @field:JsonKey("birthday") var birthday: String?,
    @field:JsonKey("email") var email: String?,
    @field:JsonKey("phones") var phones: List<String>?,
    @field:JsonKey("userId") var userId: Long,
    @field:JsonKey("locations") var locations: List<Long>,
    @field:JsonKey("role") var role: UserRole,
    @field:JsonKey("organizerVersion") var organizerVersion: String?,
    @field:JsonKey("organizerOs") var organizerOs: String?
) {
    /**
     * Every property takes part, including both id and userId and the contents of phones and
     * locations, so two users whose lists differ only in order are unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is User) return false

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

    /**
     * Because every property is a var and all of them feed the hash, changing one while the user
     * is held in a hash set or as a map key leaves it unreachable by lookup.
     */
    override fun hashCode(): Int {
        var hash = id.hashCode()
        hash = 31 * hash + name.hashCode()
        hash = 31 * hash + (municipality?.hashCode() ?: 0)
        hash = 31 * hash + (township?.hashCode() ?: 0)
        hash = 31 * hash + (street?.hashCode() ?: 0)
        hash = 31 * hash + (house?.hashCode() ?: 0)
        hash = 31 * hash + (flat?.hashCode() ?: 0)
        hash = 31 * hash + (gender?.hashCode() ?: 0)
        hash = 31 * hash + (birthday?.hashCode() ?: 0)
        hash = 31 * hash + (email?.hashCode() ?: 0)
        // A null phones list adds 0 while an empty list adds 1, its List hashCode, so null and
        // empty phones hash and compare differently.
        hash = 31 * hash + (phones?.hashCode() ?: 0)
        hash = 31 * hash + userId.hashCode()
        hash = 31 * hash + locations.hashCode()
        hash = 31 * hash + role.hashCode()
        hash = 31 * hash + (organizerVersion?.hashCode() ?: 0)
        hash = 31 * hash + (organizerOs?.hashCode() ?: 0)
        return hash
    }

    // Field labels are kept encoded and decoded at runtime.
    override fun toString(): String {
        val b = StringBuilder()
        b.append(StringDecoder.decode(-235904053996495L))
        ViewHelpers.appendLongs(b, id, -235942708702159L)
        // name and role are appended through their own toString rather than a labelled helper, and
        // each is followed by a decoded string.
        b.append(name)
        b.append(StringDecoder.decode(-235977068440527L))
        AppUtils.appendText(b, municipality, -236045787917263L)
        AppUtils.appendText(b, township, -236097327524815L)
        AppUtils.appendText(b, street, -236140277197775L)
        AppUtils.appendText(b, house, -236178931903439L)
        AppUtils.appendText(b, flat, -236213291641807L)
        AppUtils.appendText(b, gender, -236256241314767L)
        AppUtils.appendText(b, birthday, -236307780922319L)
        AppUtils.appendText(b, email, -236346435627983L)
        ViewHelpers.appendListText(b, phones, -236389385300943L)
        ViewHelpers.appendLongs(b, userId, -236432334973903L)
        ViewHelpers.appendListText(b, locations, -236488169548751L)
        b.append(role)
        b.append(StringDecoder.decode(-236522529287119L))
        AppUtils.appendText(b, organizerVersion, -236608428633039L)
        // The last property and the closing ')' go to one helper, and its result is the returned
        // text.
        return ViewHelpers.appendStringAndBuild(b, organizerOs, ')')
    }
}
