package com.quadatro.core.data.model.surveySubjects

import androidx.annotation.Keep
import json.JsonKey as b_2
import java.util.UUID

/**
 * Keep stops the shrinker from removing or renaming this class. Each field carries its own key
 * string, so the mapping does not follow property names: createdBy maps to "created_by". Omitted
 * arguments default unrelated to false and page to 0L. status is non-null with no default, so
 * every instance must be given one.
 */
@Keep
data class VoterUpdateObjectBySync(
    @field:b_2("id") var id: Long,
    @field:b_2("activity") var activity: Voter.VoterActivity?,
    @field:b_2("loyalty") var loyalty: String?,
    @field:b_2("isNew") var isNew: Int?,
    @field:b_2("lastName") var lastName: String?,
    @field:b_2("firstName") var firstName: String?,
    @field:b_2("middleName") var middleName: String?,
    @field:b_2("gender") var gender: String?,
    @field:b_2("birthday") var birthday: String?,
    @field:b_2("age") var age: Int?,
    @field:b_2("expectedVotingDate") var expectedVotingDate: String?,
    @field:b_2("expectedArrivalTime") var expectedArrivalTime: String?,
    @field:b_2("region") var region: String?,
    @field:b_2("municipality") var municipality: String?,
    @field:b_2("township") var township: String?,
    @field:b_2("street") var street: String?,
    @field:b_2("house") var house: String?,
    @field:b_2("flat") var flat: String?,
    @field:b_2("workplace") var workplace: String?,
    @field:b_2("workplacePosition") var workplacePosition: String?,
    @field:b_2("email") var email: String?,
    @field:b_2("phone") var phone: String?,
    @field:b_2("uikNumber") var uikNumber: Int?,
    @field:b_2("created_by") var createdBy: Long?,
    @field:b_2("electionParticipationProbability") var electionParticipationProbability: Float?,
    @field:b_2("ourCandidateCommitment") var ourCandidateCommitment: Float?,
    @field:b_2("votingMode") var votingMode: Voter.VotingMode?,
    @field:b_2("voted") var voted: Boolean?,
    @field:b_2("joinedAt") var joinedAt: String?,
    @field:b_2("activistId") var activistId: Long?,
    @field:b_2("activistName") var activistName: String?,
    @field:b_2("activistPhone") var activistPhone: String?,
    @field:b_2("unrelated") var unrelated: Boolean = false,
    @field:b_2("page") var page: Long = 0L,
    @field:b_2("status") var status: Voter.VoterStatus,
    @field:b_2("lotteryNumber") var lotteryNumber: String?,
    @field:b_2("sourceNames") var sourceNames: List<String>?,
    @field:b_2("govServicesAccountStatus") var govServicesAccountStatus: String?
) {
    // asInsert is an extension declared inside the companion, so callers must import
    // VoterUpdateObjectBySync.Companion.asInsert or call it within the companion's scope.
    companion object {
        // Copies all fields into an insert object, adding a freshly generated random UUID.
        fun VoterUpdateObjectBySync.asInsert(): VoterInsertObjectBySync {
            // localId is drawn anew on each call, so converting the same update twice yields two
            // inserts that share id but differ in localId. Every other field is passed through by
            // name, so a field added to both classes must be added here too.
            return VoterInsertObjectBySync(
                id = this.id,
                localId = UUID.randomUUID().toString(),
                activity = this.activity,
                loyalty = this.loyalty,
                isNew = this.isNew,
                lastName = this.lastName,
                firstName = this.firstName,
                middleName = this.middleName,
                gender = this.gender,
                birthday = this.birthday,
                age = this.age,
                expectedVotingDate = this.expectedVotingDate,
                expectedArrivalTime = this.expectedArrivalTime,
                region = this.region,
                municipality = this.municipality,
                township = this.township,
                street = this.street,
                house = this.house,
                flat = this.flat,
                workplace = this.workplace,
                workplacePosition = this.workplacePosition,
                email = this.email,
                phone = this.phone,
                uikNumber = this.uikNumber,
                createdBy = this.createdBy,
                electionParticipationProbability = this.electionParticipationProbability,
                ourCandidateCommitment = this.ourCandidateCommitment,
                votingMode = this.votingMode,
                voted = this.voted,
                joinedAt = this.joinedAt,
                activistId = this.activistId,
                activistName = this.activistName,
                activistPhone = this.activistPhone,
                unrelated = this.unrelated,
                page = this.page,
                status = this.status,
                lotteryNumber = this.lotteryNumber,
                sourceNames = this.sourceNames,
                govServicesAccountStatus = this.govServicesAccountStatus
            )
        }
    }
}
