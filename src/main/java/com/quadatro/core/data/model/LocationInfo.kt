package com.quadatro.core.data.model

import androidx.annotation.Keep
import java.io.Serializable

/** Facts about a house (its location row): access, size, condition and management. */
@Keep
data class LocationInfo(
    val id: Long?,
    var availability: Availability?,
    var floors: Int?,
    var entrances: Int?,
    var flats: Int?,
    var condition: String?,
    var houseType: String?,
    var oktmo: String?,
    var internalWallMaterial: String?,
    var managementOrganizationUrl: String?,
    var managementOrganizationName: String?,
    var commissioningYear: Int?,
    var lifecyclePhase: String?,
    var reconstructionYear: Int?,
    var elevators: Int?,
    var nonResidentialPremises: Int?,
    var totalAreaOfResidentialPremises: Float?,
    var totalAreaOfNonResidentialPremises: Float?,
    var emergencyStatus: String?,
    var wearPercent: Float?
) : Serializable {
    /**
     * The house's address line as the location card shows it. Not part of the stored or sent
     * info (transient): whoever loads the card's location sets it.
     */
    @Transient
    var address: String? = null

    /** How a canvasser gets into the house; the picker shows [text] in ordinal order (five entries). */
    @Keep
    enum class Availability(val text: String) {
        OPEN("Open"),
        INTERCOM("Intercom"),
        CODE_LOCK("Code lock"),
        CONCIERGE("Concierge"),
        CLOSED("Closed")
    }
}
