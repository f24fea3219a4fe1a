/*
 * Holds one request record that can be created and stored offline, with each property mapped to a
 * JSON key of the same name by JsonKey. The record refers to its address through RequestAddress,
 * whose region, municipality, town, street and house are wrapped as ID values. It refers to its
 * person through a Member snapshot. Member can be built from a VoterUI and later checked against
 * one field by field, so a caller can tell whether the copy still matches. getDefault produces a
 * fresh editable record marked toCreated, ready to be filled in on the device before upload.
 */
package com.quadatro.core.data.model

import androidx.annotation.Keep
import com.quadatro.core.data.offline.ChangesTrackingSet
import com.quadatro.core.data.offline.OfflineSource
import java.io.Serializable
import java.util.UUID
import json.JsonKey
import strings.StringDecoder
import tracking.asWrapper

/**
 * localId is a var and is never null, unlike id; getDefault fills it with a random UUID string, so
 * a record has a local identity even while its server id is still the default 0.
 */
@Keep
data class Request(
    @JsonKey("id") val id: Long,
    @JsonKey("localId") var localId: String,
    @JsonKey("clazz") val clazz: String?,
    @JsonKey("name") val name: String?,
    @JsonKey("address") val address: RequestAddress?,
    @JsonKey("memberLocalId") val memberLocalId: String?,
    @JsonKey("member") val member: Member?,
    @JsonKey("createdAt") var createdAt: Long?,
    @JsonKey("editable") val editable: Boolean?,
    @JsonKey("description") val description: String?,
    @JsonKey("credibility") val credibility: Long?,
    @JsonKey("priority") val priority: String?,
    @JsonKey("categories") val categories: ChangesTrackingSet<Long>?,
    @JsonKey("sameLocationAsMember") val sameLocationAsMember: Boolean?,
    @JsonKey("place") val place: GeoPoint.Geometry?,
    @JsonKey("flat") val flat: String?,
    @JsonKey("plannedToFinishedAt") val plannedToFinishedAt: Long?,
    @JsonKey("taskId") val taskId: Long?,
    @JsonKey("toExecute") val toExecute: Boolean,
    @JsonKey("toCreated") val toCreated: Boolean
) : OfflineSource {
    /**
     * Wraps a numeric identifier so it can be stored in Serializable objects such as
     * RequestAddress. Two IDs are equal exactly when their Long values are equal.
     */
    @Keep
    data class ID (
        val id: Long
    ): Serializable {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ID) return false
            if (id != other.id) return false
            return true
        }
        /**
         * Reuses the Long hash, so hashCode agrees with equals. For example, ID(5) and another
         * ID(5) both hash to 5.
         */
        override fun hashCode(): Int {
            return id.hashCode()
        }
        override fun toString(): String {
            return StringBuilder(StringDecoder.decode(-216731319987151L))
                .append(id)
                .append(')')
                .toString()
        }
    }

    /**
     * String counterpart of ID. Equality and hashing follow the wrapped String alone.
     */
    @Keep
    data class IDString (
        val id: String
    ): Serializable {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is IDString) return false
            if (id != other.id) return false
            return true
        }
        override fun hashCode(): Int {
            return id.hashCode()
        }
        override fun toString(): String {
            return StringBuilder(StringDecoder.decode(-216787154561999L))
                .append(id)
                .append(')')
                .toString()
        }
    }

    /**
     * The five reference fields hold ID wrappers, and the five name fields hold display text. All
     * but region and regionName are var, so an address can be edited in place after the record is
     * built.
     */
    @Keep
    data class RequestAddress(
        val region: ID?,
        var municipality: ID?,
        var town: ID?,
        var street: ID?,
        var house: ID?,
        val regionName: String?,
        var municipalityName: String?,
        var townName: String?,
        var streetName: String?,
        var houseNumber: String?
    ): Serializable {
        /**
         * Builds a display line from municipality, town, street and house number, leaving out any
         * null part and always omitting the region. The house number gets a decoded prefix before
         * it is joined. For example, with only townName "A" and houseNumber "3" set, the result
         * has two parts joined by the decoded separator.
         */
        val string : String
            get() = listOfNotNull(municipalityName, townName, streetName, houseNumber?.let{ StringDecoder.decode(-217697687628751L) + it })
                .joinToString(StringDecoder.decode(-217719162465231L)) { it.toString() }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is RequestAddress) return false
            if (region != other.region) return false
            if (municipality != other.municipality) return false
            if (town != other.town) return false
            if (street != other.street) return false
            if (house != other.house) return false
            if (regionName != other.regionName) return false
            if (municipalityName != other.municipalityName) return false
            if (townName != other.townName) return false
            if (streetName != other.streetName) return false
            if (houseNumber != other.houseNumber) return false
            return true
        }
        /**
         * Standard 31-multiplier fold over all ten fields in the same order that equals compares
         * them. A null field adds 0, so two addresses that are equal under equals always hash
         * alike.
         */
        override fun hashCode(): Int {
            var result = region?.hashCode() ?: 0
            result = 31 * result + (municipality?.hashCode() ?: 0)
            result = 31 * result + (town?.hashCode() ?: 0)
            result = 31 * result + (street?.hashCode() ?: 0)
            result = 31 * result + (house?.hashCode() ?: 0)
            result = 31 * result + (regionName?.hashCode() ?: 0)
            result = 31 * result + (municipalityName?.hashCode() ?: 0)
            result = 31 * result + (townName?.hashCode() ?: 0)
            result = 31 * result + (streetName?.hashCode() ?: 0)
            result = 31 * result + (houseNumber?.hashCode() ?: 0)
            return result
        }
        override fun toString(): String {
            return StringBuilder(StringDecoder.decode(-217732047367119L))
                .append(region)
                .append(StringDecoder.decode(-217830831614927L))
                .append(municipality)
                .append(StringDecoder.decode(-217899551091663L))
                .append(town)
                .append(StringDecoder.decode(-217933910830031L))
                .append(street)
                .append(StringDecoder.decode(-217976860502991L))
                .append(house)
                .append(StringDecoder.decode(-218015515208655L))
                .append(regionName)
                .append(StringDecoder.decode(-218075644750799L))
                .append(municipalityName)
                .append(StringDecoder.decode(-218161544096719L))
                .append(townName)
                .append(StringDecoder.decode(-218213083704271L))
                .append(streetName)
                .append(StringDecoder.decode(-218273213246415L))
                .append(houseNumber)
                .append(')')
                .toString()
        }
    }

    /**
     * Snapshot of a person attached to a request. Only id is mutable; the other fields are fixed
     * once the snapshot is built.
     */
    @Keep
    data class Member(
        var id: Long,
        val firstName: String?,
        val lastName: String?,
        val middleName: String?,
        val region: String?,
        val municipality: String?,
        val township: String?,
        val street: String?,
        val house: String?,
        val flat: String?,
        val phone: String?,
        val birthday: String?,
        val age: Int?,
        val socialStatuses: List<String>?
    ) : Serializable {
        /**
         * Same null-skipping join as RequestAddress.string, over municipality, township, street,
         * house and flat. Both house and flat get their own decoded prefix, and region is left
         * out.
         */
        val addressString : String get() = listOfNotNull(
            municipality, township, street,
            house?.let {StringDecoder.decode(-216907413646287L) + it},
            flat?.let{StringDecoder.decode(-216928888482767L) + it}
        ).joinToString(StringDecoder.decode(-216946068351951L)) { it.toString() }

        /**
         * Compares every field of the snapshot with the VoterUI, socialStatuses included through
         * list equality. A Member made from a voter by asRequestMember therefore returns true
         * against that same voter until one side changes.
         */
        fun isSameVoter(voterUI: VoterUI): Boolean =
            id == voterUI.id &&
            firstName == voterUI.firstName &&
            lastName == voterUI.lastName &&
            middleName == voterUI.middleName &&
            region == voterUI.region &&
            municipality == voterUI.municipality &&
            township == voterUI.township &&
            street == voterUI.street &&
            house == voterUI.house &&
            flat == voterUI.flat &&
            phone == voterUI.phone &&
            birthday == voterUI.birthday &&
            age == voterUI.age &&
            socialStatuses == voterUI.socialStatuses

        /**
         * Full name ordered last, first, middle. Missing parts are dropped instead of leaving
         * gaps.
         */
        val string : String get() = listOfNotNull(lastName, firstName, middleName).joinToString(StringDecoder.decode(-216898823711695L)) {it.toString()}

        companion object {
            /**
             * Extension on VoterUI, visible where the companion is imported. It copies each of the
             * fourteen fields one to one into a new Member.
             */
            fun VoterUI.asRequestMember() : Member =
                Member(
                    id = this.id,
                    firstName = this.firstName,
                    lastName = this.lastName,
                    middleName = this.middleName,
                    region = this.region,
                    municipality = this.municipality,
                    township = this.township,
                    street = this.street,
                    house = this.house,
                    flat = this.flat,
                    phone = this.phone,
                    birthday = this.birthday,
                    age = this.age,
                    socialStatuses = this.socialStatuses
                )
        }
    }

    companion object {
        /**
         * Every call draws a new random UUID for localId, so two defaults built from identical
         * arguments still differ. The record starts editable, with toExecute false and toCreated
         * true, and every field not passed in starts as null. A non-null category becomes a
         * one-element set wrapped by asWrapper into the ChangesTrackingSet type, so passing 7
         * gives categories holding just 7. A null category leaves categories null instead of
         * empty.
         */
        fun getDefault(
            id: Long = 0L,
            createdAt: Long? = null,
            clazz: String? = null,
            category: Long? = null,
            plannedToFinishedAt: Long? = null,
            credibility: Long? = null,
            priority: String? = null,
            taskId: Long? = null
        ) = Request(
            id = id,
            localId = UUID.randomUUID().toString(),
            clazz = clazz,
            name = null,
            address = null,
            memberLocalId = null,
            member = null,
            createdAt = createdAt,
            editable = true,
            description = null,
            credibility = credibility,
            priority = priority,
            categories = if (category == null) null else setOf(category).asWrapper(),
            sameLocationAsMember = null,
            place = null,
            flat = null,
            plannedToFinishedAt = plannedToFinishedAt,
            taskId = taskId,
            toExecute = false,
            toCreated = true
        )
    }
}
