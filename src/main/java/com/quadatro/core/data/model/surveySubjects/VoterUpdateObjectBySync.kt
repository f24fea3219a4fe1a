/*
 * Turns one voter record received in a sync payload into an insert record. Gson fills the
 * properties by their JSON keys. The companion's asInsert extension then copies every property one
 * to one into a VoterInsertObjectBySync and adds a new random localId, so the server id and a
 * local id travel together. No state is kept between calls, and no call order is required.
 */
package com.quadatro.core.data.model.surveySubjects

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.util.UUID

/**
 * Keep stops shrinking tools from removing or renaming the class, which Gson's reflection relies
 * on. The field use-site target puts SerializedName on the backing fields, where Gson reads it.
 * createdBy is the only property whose JSON key differs from its name; its key is created_by.
 * unrelated and page are non-null Boolean and Long, so on the JVM they are primitive fields. When
 * their keys are missing from the JSON, they read as false and 0, which matches the constructor
 * defaults.
 */
@Keep
data class VoterUpdateObjectBySync(
    @field:SerializedName("id") var id: Long,
    @field:SerializedName("activity") var activity: Voter.VoterActivity?,
    @field:SerializedName("loyalty") var loyalty: String?,
    @field:SerializedName("isNew") var isNew: Int?,
    @field:SerializedName("lastName") var lastName: String?,
    @field:SerializedName("firstName") var firstName: String?,
    @field:SerializedName("middleName") var middleName: String?,
    @field:SerializedName("gender") var gender: String?,
    @field:SerializedName("birthday") var birthday: String?,
    @field:SerializedName("age") var age: Int?,
    @field:SerializedName("expectedVotingDate") var expectedVotingDate: String?,
    @field:SerializedName("expectedArrivalTime") var expectedArrivalTime: String?,
    @field:SerializedName("region") var region: String?,
    @field:SerializedName("municipality") var municipality: String?,
    @field:SerializedName("township") var township: String?,
    @field:SerializedName("street") var street: String?,
    @field:SerializedName("house") var house: String?,
    @field:SerializedName("flat") var flat: String?,
    @field:SerializedName("workplace") var workplace: String?,
    @field:SerializedName("workplacePosition") var workplacePosition: String?,
    @field:SerializedName("email") var email: String?,
    @field:SerializedName("phone") var phone: String?,
    @field:SerializedName("uikNumber") var uikNumber: Int?,
    @field:SerializedName("created_by") var createdBy: Long?,
    @field:SerializedName("electionParticipationProbability") var electionParticipationProbability: Float?,
    @field:SerializedName("ourCandidateCommitment") var ourCandidateCommitment: Float?,
    @field:SerializedName("votingMode") var votingMode: Voter.VotingMode?,
    @field:SerializedName("voted") var voted: Boolean?,
    @field:SerializedName("joinedAt") var joinedAt: String?,
    @field:SerializedName("activistId") var activistId: Long?,
    @field:SerializedName("activistName") var activistName: String?,
    @field:SerializedName("activistPhone") var activistPhone: String?,
    @field:SerializedName("unrelated") var unrelated: Boolean = false,
    @field:SerializedName("page") var page: Long = 0L,
    @field:SerializedName("status") var status: Voter.VoterStatus,
    @field:SerializedName("lotteryNumber") var lotteryNumber: String?,
    @field:SerializedName("sourceNames") var sourceNames: List<String>?,
    @field:SerializedName("govServicesAccountStatus") var govServicesAccountStatus: String?
) {
    // asInsert is an extension declared inside the companion, so code outside this class must
    // import it from the companion before calling it on an instance.
    companion object {
        // Copies all fields into an insert object, adding a freshly generated random UUID.
        fun VoterUpdateObjectBySync.asInsert(): VoterInsertObjectBySync {
            // Each call draws a new UUID string. Converting the same update twice gives two
            // objects with the same id but different localId values, for example id 42 paired with
            // two unrelated UUIDs. Only localId differs between such results; every other value is
            // passed through unchanged, nulls included.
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
