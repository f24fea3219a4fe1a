/*
 * Holds one voter record as a mutable data class whose properties are each bound to a JSON key
 * through @JsonKey. Every key matches its property name except createdBy, which maps to
 * "created_by". Only id, localId and status have no nullable type and no default, so they must be
 * supplied on construction. unrelated defaults to false and page to 0 when not given. Activity,
 * voting mode and status use types nested in Voter.
 */
package com.quadatro.core.data.model.surveySubjects

import androidx.annotation.Keep
import json.JsonKey

@Keep
data class VoterInsertObjectBySync(
    @JsonKey("id") var id: Long,
    @JsonKey("localId") var localId: String,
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
    @JsonKey("voted") var voted: Boolean?,
    @JsonKey("joinedAt") var joinedAt: String?,
    @JsonKey("activistId") var activistId: Long?,
    @JsonKey("activistName") var activistName: String?,
    @JsonKey("activistPhone") var activistPhone: String?,
    @JsonKey("unrelated") var unrelated: Boolean = false,
    @JsonKey("page") var page: Long = 0,
    @JsonKey("status") var status: Voter.VoterStatus,
    @JsonKey("lotteryNumber") var lotteryNumber: String?,
    @JsonKey("sourceNames") var sourceNames: List<String>?,
    @JsonKey("govServicesAccountStatus") var govServicesAccountStatus: String?) {
}
