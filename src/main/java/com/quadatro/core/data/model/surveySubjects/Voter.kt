package com.quadatro.core.data.model.surveySubjects

import androidx.annotation.Keep
import com.quadatro.core.data.offline.OfflineSource
import java.io.Serializable
import java.util.UUID
import json.JsonKey
import kotlin.random.Random

/**
 * Fixed seed: each process start produces the same sequence of values.
 */
val rndId: Random = Random(2342)

/**
 * A member (voter) record as stored and sent to the server. [VoterChanges] mirrors these fields
 * one for one, so a change is matched to its field by name.
 */
@Keep
data class Voter(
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
) : OfflineSource, Serializable {

    /** [isEmployee] under the name the mappers set it by. */
    var employee: Boolean?
        @JvmName("employeeAlias") get() = isEmployee
        @JvmName("employeeAlias") set(value) {
            isEmployee = value
        }

    companion object {
        /**
         * A member with nothing known yet: the given id (0 when null) and local id (a new random
         * UUID when null), status ON_CHECK, page 0, every other field empty.
         */
        @JvmStatic
        fun emptyInstance(id: Long?, localId: String?): Voter = Voter(
            id = id ?: 0L, localId = localId ?: UUID.randomUUID().toString(), apartmentId = null,
            activity = null, loyalty = null, isNew = null, lastName = null, firstName = null,
            middleName = null, gender = null, birthday = null, age = null, expectedVotingDate = null,
            expectedArrivalTime = null, region = null, municipality = null, township = null,
            street = null, house = null, flat = null, workplace = null, workplacePosition = null,
            email = null, phone = null, uikNumber = null, createdBy = null,
            electionParticipationProbability = null, ourCandidateCommitment = null, votingMode = null,
            locationId = null, workplaceId = null, voted = null, joinedAt = null, activistId = null,
            activistName = null, activistPhone = null, unrelated = false, page = 0,
            status = VoterStatus.ON_CHECK, lotteryNumber = null, sourceNames = null,
            socialStatuses = null, govServicesAccountStatus = null, taskRowId = null,
            taskColumnId = null, isEmployee = null
        )
    }

    /** How likely the member is to vote; UNDEFINED is the empty choice, [text] the shown label. */
    @Keep
    enum class VoterActivity(val text: String) {
        UNDEFINED(""),
        WILL_VOTE("WILL_VOTE"),
        LIKELY_TO_VOTE("LIKELY_TO_VOTE"),
        HAVE_NOT_DECIDED("HAVE_NOT_DECIDED"),
        LIKELY_NOT_TO_VOTE("LIKELY_NOT_TO_VOTE"),
        WONT_VOTE("WONT_VOTE"),
        DID_NOT_SAY("DID_NOT_SAY");

        companion object {
            /** The constant named or labelled by [value]; null for null, blank or unknown text. */
            @JvmStatic
            fun toVotingActivityOrNull(value: String?): VoterActivity? =
                values().firstOrNull { value != null && value.isNotEmpty() && (it.name == value || it.text == value) }
        }
    }

    /** How the member means to vote; UNDEFINED is the empty choice, [text] the shown label. */
    @Keep
    enum class VotingMode(val text: String) {
        UNDEFINED(""),
        VOTES_AT_UIK("VOTES_AT_UIK"),
        VOTES_AT_HOME("VOTES_AT_HOME"),
        PARTICIPATES_IN_REMOTE_VOTING("PARTICIPATES_IN_REMOTE_VOTING"),
        MOBILE_VOTER("MOBILE_VOTER"),
        HAVE_NOT_DECIDED("HAVE_NOT_DECIDED"),
        DID_NOT_SAY("DID_NOT_SAY");

        companion object {
            /** The constant named or labelled by [value]; null for null, blank or unknown text. */
            @JvmStatic
            fun toVotingModeOrNull(value: String?): VotingMode? =
                values().firstOrNull { value != null && value.isNotEmpty() && (it.name == value || it.text == value) }
        }
    }

    /** Check state of the member's record on the server. */
    @Keep
    enum class VoterStatus { ON_CHECK, VERIFIED, NOT_VERIFIED;
        /** The status as the tables store and compare it: the constant's name. */
        val text: String get() = name
    }
}