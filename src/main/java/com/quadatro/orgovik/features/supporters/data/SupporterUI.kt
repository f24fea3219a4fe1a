/*
 * Serializable UI model for one supporter, holding an id, a name, street, house and flat, a voted
 * flag and an optional Voter, with a hand-written toString.
 */
package com.quadatro.orgovik.features.supporters.data

import com.quadatro.core.data.model.Name
import com.quadatro.core.data.model.surveySubjects.Voter
import strings.StringDecoder
import java.io.Serializable

/**
 * As a data class with all-var properties, its equals and hashCode follow current values, so
 * changing a field while the object is a HashSet entry or map key makes it unfindable. Java
 * serialization also needs the Name and any held Voter to be serializable.
 */
data class SupporterUI(
    var id: Long,
    var name: Name,
    var street: String,
    var house: String,
    var flat: String,
    var voted: Boolean,
    var voter: Voter?
    ): Serializable {
    /**
     * Replaces the generated toString with decoded labels between the seven values, ending in ')'.
     * A null voter prints as null.
     */
    override fun toString(): String {
        return buildString {
            append(StringDecoder.decode(-1183408199232463L))
            append(id)
            append(StringDecoder.decode(-1183476918709199L))
            append(name)
            append(StringDecoder.decode(-1183511278447567L))
            append(street)
            append(StringDecoder.decode(-1183554228120527L))
            append(house)
            append(StringDecoder.decode(-1183592882826191L))
            append(flat)
            append(StringDecoder.decode(-1183627242564559L))
            append(voted)
            append(StringDecoder.decode(-1183665897270223L))
            append(voter)
            append(')')
        }
    }
}
