/*
 * Holds one voter record as a flat set of nullable properties covering name, address, work,
 * contact, voting plans, activist links and task position, with only id required. As a data class
 * it gets equals, hashCode, copy and component functions from these constructor properties. Its
 * toString replaces the generated one: it feeds each field, in declaration order, into a single
 * StringBuilder through typed helper calls, each paired with a numeric key, and returns the string
 * built by the last call.
 */
package com.quadatro.core.data.model

import androidx.annotation.Keep
import formatting.ToStringExtras
import formatting.ToStringHelpers
import strings.StringDecoder

/**
 * The androidx Keep annotation asks code shrinkers to retain this class and its members under
 * their declared names.
 */
@Keep
data class VoterDto (
        val id: Long,

        val lastName: String?,

        val firstName: String?,

        val middleName: String?,

        val region: String?,

        val municipality: String?,

        val township: String?,

        val street: String?,

        val house: String?,

        val flat: String?,

        val workplace: String?,

        val workplacePosition: String?,

        val gender: String?,

        val age: Int?,

        val birthday: String?,

        val loyalty: String?,

        val activity: String?,

        val phone: String?,

        val email: String?,

        val electionParticipationProbability: Float?,

        val ourCandidateCommitment: Float?,

        val uikNumber: Long?,

        val expectedVotingDate: String?,

        val expectedArrivalTime: String?,

        val votingMode: String?,

        val voted: Boolean?,

        val createdBy: Long?,

        val joinedAt: String?,

        val activistId: Long?,

        val activistName: String?,

        val activistPhone: String?,

        val duplicate: Boolean?,

        val lotteryNumber: String?,

        val sourceNames: List<String>?,

        val govServicesAccountStatus: String?,
        val taskRowId: Long?,
        val taskColumnId: String?,
        val socialStatuses : List<String>?
) {

        /**
         * The helper for each field follows its type: appendText for strings, appendIntegerText
         * for age, appendFloatText for floats, appendLongText for nullable longs, and
         * ToStringExtras helpers for booleans and lists. The call order alone sets the output
         * order, so a new property needs its own call placed where it should appear.
         */
        override fun toString(): String {
                val builder = StringBuilder()
                // The opening text comes from StringDecoder.decode before any field is written.
                builder.append(StringDecoder.decode(-240246265932751))
                // The id is the only non-nullable property, so it goes through
                // ToStringExtras.appendLongs rather than the nullable appendLongText used for
                // createdBy, activistId, uikNumber and taskRowId.
                ToStringExtras.appendLongs(builder, id, -240302100507599)
                ToStringHelpers.appendText(builder, lastName, -240353640115151)
                ToStringHelpers.appendText(builder, firstName, -240409474689999)
                ToStringHelpers.appendText(builder, middleName, -240469604232143)
                ToStringHelpers.appendText(builder, region, -240512553905103)
                ToStringHelpers.appendText(builder, municipality, -240581273381839)
                ToStringHelpers.appendText(builder, township, -240632812989391)
                ToStringHelpers.appendText(builder, street, -240675762662351)
                ToStringHelpers.appendText(builder, house, -240714417368015)
                ToStringHelpers.appendText(builder, flat, -240748777106383)
                ToStringHelpers.appendText(builder, workplace, -240804611681231)
                ToStringHelpers.appendText(builder, workplacePosition, -240894805994447)
                ToStringHelpers.appendText(builder, gender, -240937755667407)
                ToStringHelpers.appendIntegerText(builder, age, -240967820438479)
                ToStringHelpers.appendText(builder, birthday, -241019360046031)
                ToStringHelpers.appendText(builder, loyalty, -241066604686287)
                ToStringHelpers.appendText(builder, activity, -241118144293839)
                ToStringHelpers.appendText(builder, phone, -241156798999503)
                ToStringHelpers.appendText(builder, email, -241195453705167)
                // Both probability-style fields are nullable Floats, so they share
                // appendFloatText.
                ToStringHelpers.appendFloatText(builder, electionParticipationProbability, -241350072527823)
                ToStringHelpers.appendFloatText(builder, ourCandidateCommitment, -241461741677519)
                ToStringHelpers.appendLongText(builder, uikNumber, -241517576252367)
                ToStringHelpers.appendText(builder, expectedVotingDate, -241612065532879)
                ToStringHelpers.appendText(builder, expectedArrivalTime, -241710849780687)
                ToStringHelpers.appendText(builder, votingMode, -241770979322831)
                ToStringExtras.appendBooleanText(builder, voted, -241809634028495)
                ToStringHelpers.appendLongText(builder, createdBy, -241865468603343)
                ToStringHelpers.appendText(builder, joinedAt, -241917008210895)
                ToStringHelpers.appendLongText(builder, activistId, -241977137753039)
                ToStringHelpers.appendText(builder, activistName, -242045857229775)
                ToStringHelpers.appendText(builder, activistPhone, -242118871673807)
                ToStringExtras.appendBooleanText(builder, duplicate, -242174706248655)
                ToStringHelpers.appendText(builder, lotteryNumber, -242247720692687)
                // The sourceNames list is passed whole to a list helper rather than being looped
                // over here.
                ToStringExtras.appendListText(builder, sourceNames, -242312145202127)
                ToStringHelpers.appendText(builder, govServicesAccountStatus, -242432404286415)
                ToStringHelpers.appendLongText(builder, taskRowId, -242488238861263)
                ToStringHelpers.appendText(builder, taskColumnId, -242556958337999)
                // The socialStatuses list is appended last, together with the ')' character. The
                // helper's return value is the method's whole result, so any field added after
                // this call would be dropped.
                return ToStringHelpers.appendListAndBuild(builder, socialStatuses, ')')
        }

}
