/*
 * Holds one building record with every attribute nullable, and renders it as text. The toString
 * builds one string field by field in a fixed order. Decoded fixed fragments are appended
 * directly. Most fields go through a StringBuilderAppends helper chosen by the field's type,
 * together with a numeric key. The output ends with a closing parenthesis.
 */
package com.quadatro.core.data.model

import androidx.annotation.Keep
import strings.StringDecoder
import text.StringBuilderAppends

/**
 * Keep stops code shrinking from removing or renaming this class.
 */
@Keep
data class LocationInfoDto(
    val id: Long?,
    val availability: LocationInfo.Availability?,
    val floors: Int?,
    val entrances: Int?,
    val flats: Int?,
    val condition: String?,
    val houseType: String?,
    val oktmo: String?,
    val internalWallMaterial: String?,
    val managementOrganizationUrl: String?,
    val managementOrganizationName: String?,
    val commissioningYear: Int?,
    val lifecyclePhase: String?,
    val reconstructionYear: Int?,
    val elevators: Int?,
    val nonResidentialPremises: Int?,
    val totalAreaOfResidentialPremises: Float?,
    val totalAreaOfNonResidentialPremises: Float?,
    val emergencyStatus: String?,
    val wearPercent: Float?
) {
    /**
     * Replaces the data class toString, while equals, hashCode and copy stay generated.
     */
    override fun toString(): String = buildString {
        append(StringDecoder.decode(-211349725965263L))
        // Each helper call receives the builder, the field and a numeric key. availability then
        // follows through plain append, which writes null as the text null.
        StringBuilderAppends.appendLongText(this, id, -211435625311183L)
        append(availability)
        append(StringDecoder.decode(-211504344787919L))
        // Int fields use appendShortText, and String fields use appendText.
        StringBuilderAppends.appendShortText(this, floors, -211547294460879L)
        StringBuilderAppends.appendShortText(this, entrances, -211603129035727L)
        StringBuilderAppends.appendShortText(this, flats, -211641783741391L)
        StringBuilderAppends.appendText(this, condition, -211697618316239L)
        StringBuilderAppends.appendText(this, houseType, -211753452891087L)
        StringBuilderAppends.appendText(this, oktmo, -211792107596751L)
        StringBuilderAppends.appendText(this, internalWallMaterial, -211895186811855L)
        StringBuilderAppends.appendText(this, managementOrganizationUrl, -212019740863439L)
        StringBuilderAppends.appendText(this, managementOrganizationName, -212148589882319L)
        StringBuilderAppends.appendShortText(this, commissioningYear, -212238784195535L)
        StringBuilderAppends.appendText(this, lifecyclePhase, -212316093606863L)
        StringBuilderAppends.appendShortText(this, reconstructionYear, -212410582887375L)
        StringBuilderAppends.appendShortText(this, elevators, -212466417462223L)
        StringBuilderAppends.appendShortText(this, nonResidentialPremises, -212578086611919L)
        // Both area fields use appendFloatText.
        StringBuilderAppends.appendFloatText(this, totalAreaOfResidentialPremises, -212724115499983L)
        StringBuilderAppends.appendFloatText(this, totalAreaOfNonResidentialPremises, -212883029289935L)
        StringBuilderAppends.appendText(this, emergencyStatus, -212964633668559L)
        // wearPercent is appended without a helper, so a null value prints as null.
        append(wearPercent)
        append(')')
    }
}
