/*
 * Holds one voter record's values under fixed JSON keys, as a mutable data class that extends
 * OfflineChanges typed to Voter and can go through Java serialization. Most fields are nullable,
 * so a record can carry any subset of values. The companion factory gives a starting record that
 * has only its identifiers set, and callers can then assign the fields they need one by one.
 */
package com.quadatro.core.data.model.surveySubjects

import androidx.annotation.Keep
import com.quadatro.core.data.offline.OfflineChanges
import java.io.Serializable
import json.JsonKey

/**
 * Each JSON key matches its property name except createdBy, which maps to "created_by". Because
 * this is a data class with var properties, equals and hashCode cover every constructor field.
 * Changing a field therefore changes the hash of an instance already stored in a hash-based
 * collection. Java serialization also requires the nested Voter types and list contents to be
 * serializable at runtime.
 */
@Keep
data class VoterChanges(
    @JsonKey("id") var id: Long,
    @JsonKey("localId") var localId: String,
    @JsonKey("apartmentId") var apartmentId: Long?,
    @JsonKey("activity") var activity: Voter.VoterActivity?,
    @JsonKey("loyalty") var loyalty: String?,
    @JsonKey("isNew") var isNew: Int?,
    @JsonKey("lastName") var lastName: String?,
    @JsonKey("firstName") var firstName: String?,
    @JsonKey("middleName") var middleName: String?,
    @JsonKey("gender") var gender: String?,
    @JsonKey("birthday") var birthday: String?,
    @JsonKey("age") var age: Int?,
    @JsonKey("expectedVotingDate") var expectedVotingDate: String?,
    @JsonKey("expectedArrivalTime") var expectedArrivalTime: String?,
    @JsonKey("region") var region: String?,
    @JsonKey("municipality") var municipality: String?,
    @JsonKey("township") var township: String?,
    @JsonKey("street") var street: String?,
    @JsonKey("house") var house: String?,
    @JsonKey("flat") var flat: String?,
    @JsonKey("workplace") var workplace: String?,
    @JsonKey("workplacePosition") var workplacePosition: String?,
    @JsonKey("email") var email: String?,
    @JsonKey("phone") var phone: String?,
    @JsonKey("uikNumber") var uikNumber: Int?,
    @JsonKey("created_by") var createdBy: Long?,
    @JsonKey("electionParticipationProbability") var electionParticipationProbability: Float?,
    @JsonKey("ourCandidateCommitment") var ourCandidateCommitment: Float?,
    @JsonKey("votingMode") var votingMode: Voter.VotingMode?,
    @JsonKey("locationId") var locationId: Long?,
    @JsonKey("workplaceId") var workplaceId: Long?,
    @JsonKey("voted") var voted: Boolean?,
    @JsonKey("joinedAt") var joinedAt: String?,
    @JsonKey("activistId") var activistId: Long?,
    @JsonKey("activistName") var activistName: String?,
    @JsonKey("activistPhone") var activistPhone: String?,
    @JsonKey("unrelated") var unrelated: Boolean,
    @JsonKey("page") var page: Long,
    @JsonKey("status") var status: Voter.VoterStatus,
    @JsonKey("lotteryNumber") var lotteryNumber: String?,
    @JsonKey("sourceNames") var sourceNames: List<String>?,
    @JsonKey("socialStatuses") var socialStatuses: List<String>?,
    @JsonKey("govServicesAccountStatus") var govServicesAccountStatus: String?,
    @JsonKey("taskRowId") var taskRowId: Long?,
    @JsonKey("taskColumnId") var taskColumnId: String?,
    @JsonKey("isEmployee") var isEmployee: Boolean?
) : OfflineChanges<Voter>(), Serializable {
    companion object {
        /**
         * Builds a record from only the id and local id given. Every nullable field is null, and
         * the three non-null fields take fixed defaults: unrelated is false, page is 0 and status
         * is ON_CHECK. For example, emptyInstance(5, "a") yields id 5, localId "a", page 0 and
         * lastName null.
         */
        fun emptyInstance(id: Long, localId: String): VoterChanges {
            // Named arguments bind each value to its property by name, so reordering the
            // constructor parameters does not mix up these defaults. A parameter added to the
            // constructor without a default value must also be supplied here, or this call no
            // longer compiles.
            return VoterChanges(
                id = id,
                localId = localId,
                apartmentId = null,
                activity = null,
                loyalty = null,
                isNew = null,
                lastName = null,
                firstName = null,
                middleName = null,
                gender = null,
                birthday = null,
                age = null,
                expectedVotingDate = null,
                expectedArrivalTime = null,
                region = null,
                municipality = null,
                township = null,
                street = null,
                house = null,
                flat = null,
                workplace = null,
                workplacePosition = null,
                email = null,
                phone = null,
                uikNumber = null,
                createdBy = null,
                electionParticipationProbability = null,
                ourCandidateCommitment = null,
                votingMode = null,
                locationId = null,
                workplaceId = null,
                voted = null,
                joinedAt = null,
                activistId = null,
                activistName = null,
                activistPhone = null,
                unrelated = false,
                page = 0,
                status = Voter.VoterStatus.ON_CHECK,
                lotteryNumber = null,
                sourceNames = null,
                socialStatuses = null,
                govServicesAccountStatus = null,
                taskRowId = null,
                taskColumnId = null,
                isEmployee = null
            )
        }
    }
}
