/*
 * Holds one task record: a person's name, demographics, address, workplace and contacts, plus
 * location links, scoring fields, source and status lists, and free-form JSON parts. The only
 * behaviour is toString, which builds the text in one pass, mixing decoded labels with field
 * values in declaration order.
 */
package com.quadatro.core.data.model

import androidx.annotation.Keep
import app.helpers.AppUtils
import app.helpers.ViewHelpers
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import strings.StringDecoder

@Keep
data class TaskDataDto(
    val id: Long,
    val row_type: String?,
    val createdBy: JsonElement?,
    val number: String?,
    var locationId: Long?,
    val electionParticipationProbability: Float?,
    val ourCandidateCommitment: Float?,
    val votingMode: String?,
    val activity: String?,
    val loyalty: String?,
    val apartmentId: Long?,
    val isNew: Long?,
    val lastName: String?,
    val firstName: String?,
    val middleName: String?,
    val gender: String?,
    val birthday: String?,
    val age: Int?,
    val expectedArrivalTime: String?,
    val region: String?,
    val municipality: String?,
    val township: String?,
    val street: String?,
    val house: String?,
    val flat: String?,
    val workplace: String?,
    val workplacePosition: String?,
    val email: String?,
    val phone: String?,
    val uikNumber: Long?,
    val type: Location.Type?,
    val sourceNames: List<String>?,
    val socialStatuses: List<String>?,
    val other: JsonArray?,
    val contactedBy: ContactedByDto?
) {

    // Field labels are kept encoded and decoded at runtime; each helper appends a value followed by the next label.
    override fun toString(): String {
        return buildString {
            append(StringDecoder.decode(-229427243314127L))
            // id is non-null and goes through a different helper from the nullable Long fields
            // below.
            ViewHelpers.appendLongs(this, id, -229495962790863L)
            AppUtils.appendText(this, row_type, -229547502398415L)
            // createdBy, type, other and contactedBy are appended directly, so their own toString
            // output (or "null") is used. The label that follows each is then decoded on its own
            // because no helper supplies it.
            append(createdBy)
            append(StringDecoder.decode(-229603336973263L))
            AppUtils.appendText(this, number, -229646286646223L)
            AppUtils.appendLongText(this, locationId, -229706416188367L)
            // Each nullable number goes through a helper for its type (Long, Float, Int), so the
            // helper picked must match the property type when fields are added or changed.
            AppUtils.appendFloatText(this, electionParticipationProbability, -229861035011023L)
            AppUtils.appendFloatText(this, ourCandidateCommitment, -229972704160719L)
            AppUtils.appendText(this, votingMode, -230032833702863L)
            AppUtils.appendText(this, activity, -230084373310415L)
            AppUtils.appendText(this, loyalty, -230131617950671L)
            AppUtils.appendLongText(this, apartmentId, -230196042460111L)
            AppUtils.appendLongText(this, isNew, -230234697165775L)
            AppUtils.appendText(this, lastName, -230286236773327L)
            AppUtils.appendText(this, firstName, -230342071348175L)
            AppUtils.appendText(this, middleName, -230402200890319L)
            AppUtils.appendText(this, gender, -230445150563279L)
            AppUtils.appendText(this, birthday, -230496690170831L)
            AppUtils.appendIntegerText(this, age, -230526754941903L)
            AppUtils.appendText(this, expectedArrivalTime, -230625539189711L)
            AppUtils.appendText(this, region, -230668488862671L)
            AppUtils.appendText(this, municipality, -230737208339407L)
            AppUtils.appendText(this, township, -230788747946959L)
            AppUtils.appendText(this, street, -230831697619919L)
            AppUtils.appendText(this, house, -230870352325583L)
            AppUtils.appendText(this, flat, -230904712063951L)
            AppUtils.appendText(this, workplace, -230960546638799L)
            AppUtils.appendText(this, workplacePosition, -231050740952015L)
            AppUtils.appendText(this, email, -231089395657679L)
            AppUtils.appendText(this, phone, -231128050363343L)
            AppUtils.appendLongText(this, uikNumber, -231183884938191L)
            append(type)
            append(StringDecoder.decode(-231218244676559L))
            // Both lists share one list helper, which follows the same value-then-label pattern as
            // the scalar helpers.
            ViewHelpers.appendListText(this, sourceNames, -231282669185999L)
            ViewHelpers.appendListText(this, socialStatuses, -231359978597327L)
            append(other)
            append(StringDecoder.decode(-231398633302991L))
            append(contactedBy)
            // The closing parenthesis is written literally; it is the only label text here that is
            // not decoded.
            append(')')
        }
    }
}
