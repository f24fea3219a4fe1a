/*
 * Holds one voter record as shown in the UI, with mutable contact, address, polling and task
 * fields plus a list of answers that it also passes to BaseSurveySubject. The companion creates
 * blank records for a flat and a house. It also rebuilds the answer list so that every predefined
 * column takes its value from the matching voter field rather than from a stored answer. Short
 * labels for activity and voting mode come from StringDecoder and are combined once, at
 * construction, into shortDescription, while ageString picks a suffix by the age's last digit.
 * toString, equals and hashCode are each written out over every constructor property in
 * declaration order, so a new property has to be added to all three to take part in them.
 */
package com.quadatro.core.data.model

import androidx.annotation.Keep
import com.quadatro.core.data.mapper.isoDateTimeFormat
import com.quadatro.core.data.model.surveySubjects.Answer
import com.quadatro.core.data.model.surveySubjects.Voter
import strings.StringDecoder
import java.util.UUID

@Keep
data class VoterUI(
    override var id: Long,
    var localId: String,
    var pollId: Long,
    override var taskId: Long,
    var apartmentId: Long?,
    var activity: Voter.VoterActivity?,
    var loyalty: String?,
    var isNew: Int?,
    var lastName: String?,
    var firstName: String?,
    var middleName: String?,
    var gender: String?,
    var birthday: String?,
    var age: Int?,
    var expectedVotingDate: String?,
    var expectedArrivalTime: String?,
    var region: String?,
    var municipality: String?,
    var township: String?,
    var street: String?,
    var house: String?,
    var flat: String?,
    var workplace: String?,
    var workplacePosition: String?,
    var email: String?,
    var phone: String?,
    var uikNumber: Int?,
    val createdBy: Long?,
    var electionParticipationProbability: Float?,
    var ourCandidateCommitment: Float?,
    var votingMode: Voter.VotingMode?,
    var houseId: Long?,
    var workplaceId: Long?,
    var voted: Boolean?,
    override var answers: List<Answer>,
    var joinedAt: String?,
    var activistId: Long?,
    var activistName: String?,
    var activistPhone: String?,
    var unrelated: Boolean = false,
    var page: Long = 0,
    var status: Voter.VoterStatus,
    var lotteryNumber: String?,
    var sourceNames: List<String>?,
    var socialStatuses: List<String>?,
    var govServicesAccountStatus: String?,
    val taskRowId: Long?,
    val taskColumnId: String?,
    val isEmployee: Boolean?,
    var isPrimary: Boolean = false,
    var isFullPoll: Boolean = false,
    var isTruePrimary: Boolean = false
) : BaseSurveySubject(id, taskId, answers) {

    // inflatePredefinedAnswers is declared here as an extension, so outside code reaches it
    // through the companion scope or through the JVM-static wrapper.
    companion object {
        /** The same, as the callers write it: VoterUI.inflatePredefinedAnswers(ui, columns). */
        @JvmStatic @JvmName("inflatePredefinedAnswersOf")
        fun inflatePredefinedAnswers(ui: VoterUI, columns: List<ColumnStructure>): List<Answer> = ui.inflatePredefinedAnswers(columns)

        /**
         * Builds a blank voter for the given flat and house. id and pollId start at 0, isNew is 1,
         * status is ON_CHECK, answers are empty and every personal field is null. localId is a
         * fresh random UUID on each call, so two blank voters made for the same flat still differ
         * under equals.
         */
        fun emptyInstance(taskId: Long, flatId: Long, houseId: Long, taskRowId: Long?, taskColumnId: String?): VoterUI {
            // apartmentId takes flatId, and unrelated, isPrimary, isFullPoll and isTruePrimary are
            // left at their false defaults.
            return VoterUI(
                id = 0,
                localId = UUID.randomUUID().toString(),
                pollId = 0,
                taskId = taskId,
                apartmentId = flatId,
                activity = null,
                loyalty = null,
                isNew = 1,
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
                houseId = houseId,
                workplaceId = null,
                voted = null,
                answers = listOf(),
                activistId = null,
                activistName = null,
                activistPhone = null,
                joinedAt = null,
                votingMode = null,
                status = Voter.VoterStatus.ON_CHECK,
                lotteryNumber = null,
                sourceNames = null,
                socialStatuses = null,
                govServicesAccountStatus = null,
                page = 0,
                taskRowId = taskRowId,
                taskColumnId = taskColumnId,
                isEmployee = null
            )
        }

        // Replaces the answers of predefined columns with values taken from the voter's own fields.
        fun VoterUI.inflatePredefinedAnswers(columns: List<ColumnStructure>): List<Answer> {
            // Only columns of type PREDEFINED are rebuilt; columns of any other type keep whatever
            // answer is already stored.
            val predefinedColumns =
                columns.filter { it.type == ColumnStructure.Type.PREDEFINED }
            // Keeps every stored answer whose id matches no predefined column, then appends one
            // answer per predefined column in column order, so rebuilt answers come after the
            // untouched ones. A stored answer for a predefined column is dropped even when the
            // voter field is null. Example: answers [(c1,"x"),(c2,"old")], predefined columns c2
            // to phone and c3 to age, phone "123", age null; the result is [(c1,"x"),(c2,"123")]
            // and c3 gets no answer.
            val newAnswers = (answers.filter { it.id !in predefinedColumns.map { it.id }
            } + predefinedColumns.mapNotNull {
                // The when is used as an expression with no else branch, so every PredefinedField
                // value must be listed, and a new value will not compile until it is mapped here.
                // A null result from any branch means the column gets no answer.
                when (it.predefinedField) {
                    // A predefined column with no field set yields no answer at all.
                    null -> {
                        null
                    }

                    // Enum-typed fields contribute their text property rather than the constant's
                    // name; votingMode below does the same.
                    ColumnStructure.PredefinedField.activity -> {
                        this.activity?.text
                    }

                    // Numbers are stored through toString, so 0.75f becomes "0.75"; the same holds
                    // for ourCandidateCommitment.
                    ColumnStructure.PredefinedField.electionParticipationProbability -> {
                        this.electionParticipationProbability?.toString()
                    }

                    ColumnStructure.PredefinedField.loyalty -> {
                        this.loyalty
                    }

                    ColumnStructure.PredefinedField.votingMode -> {
                        this.votingMode?.text
                    }

                    ColumnStructure.PredefinedField.ourCandidateCommitment -> {
                        this.ourCandidateCommitment?.toString()
                    }

                    ColumnStructure.PredefinedField.phone -> {
                        this.phone
                    }

                    // For example, age 42 becomes the answer text "42".
                    ColumnStructure.PredefinedField.age -> {
                        this.age?.toString()
                    }

                    // The ISO date-time text is parsed with isoDateTimeFormat and stored as the
                    // string form of the parsed value's time number, not as the original text.
                    ColumnStructure.PredefinedField.expectedArrivalTime -> {
                        this.expectedArrivalTime?.let { arrivalTime ->
                            isoDateTimeFormat.parse(arrivalTime)?.time.toString()
                        }
                    }

                    ColumnStructure.PredefinedField.lastName -> {
                        this.lastName
                    }

                    ColumnStructure.PredefinedField.firstName -> {
                        this.firstName
                    }

                    ColumnStructure.PredefinedField.middleName -> {
                        this.middleName
                    }
                }?.let { answer -> Answer(it.id, answer) }
            }
                    )
            // The list is returned rather than assigned, so the voter's answers stay unchanged
            // until the caller stores the result.
            return newAnswers
        }
    }

    // Evaluated once when the object is built, so later changes to activity or votingMode do not
    // update it. With an activity label, it is that label followed either by a decoded prefix, the
    // format label and ")", or by another decoded constant when there is no format label. Without
    // an activity label it is the format label alone, and it is null when both are missing. As a
    // body property it is left out of toString, equals and hashCode.
    val shortDescription: String? =
        this.getShortActivityString()?.let { activity ->
            activity + (this@VoterUI.getShortFormatString()?.let { format -> StringDecoder.decode(-243132483955663L) + format + ")" }
                ?: StringDecoder.decode(-243145368857551L))
        } ?: this.getShortFormatString()

    // Recomputed on every read from age, unlike shortDescription.
    val ageString: String?
        get() {
            // Only the last character of the decimal text is compared, so 1, 11 and 21 all reach
            // the same branch. One decoded constant has its own suffix, three others share a
            // second suffix, and any other last digit gets the third.
            age?.let { age ->
                return when (age.toString().takeLast(1)) {
                    StringDecoder.decode(-243252743039951L) -> age.toString() + StringDecoder.decode(-243287102778319L)
                    StringDecoder.decode(-243261332974543L), StringDecoder.decode(-243269922909135L), StringDecoder.decode(-243278512843727L) -> age.toString() + StringDecoder.decode(-243308577614799L)
                    else -> age.toString() + StringDecoder.decode(-243334347418575L)
                }
            }
            // Reached only when age is null, since the let block returns from the getter
            // otherwise.
            return null
        }

    // Maps activity to a short decoded label. UNDEFINED and null both give null, which makes
    // shortDescription fall back to the voting-mode label alone. The when lists every
    // VoterActivity value, so adding one requires a branch here.
    fun getShortActivityString(): String? {

        return when (this.activity) {
            Voter.VoterActivity.UNDEFINED, null -> null
            Voter.VoterActivity.WILL_VOTE -> StringDecoder.decode(-243592045456335L)
            Voter.VoterActivity.WONT_VOTE -> StringDecoder.decode(-243665059900367L)
            Voter.VoterActivity.HAVE_NOT_DECIDED -> StringDecoder.decode(-243750959246287L)
            Voter.VoterActivity.LIKELY_TO_VOTE -> StringDecoder.decode(-243828268657615L)
            Voter.VoterActivity.LIKELY_NOT_TO_VOTE -> StringDecoder.decode(-243884103232463L)
            Voter.VoterActivity.DID_NOT_SAY -> StringDecoder.decode(-243952822709199L)
        }
    }

    // Maps votingMode to a short decoded label in the same way. UNDEFINED and null give null,
    // which shortDescription treats as having no format part.
    fun getShortFormatString(): String? {

        return when (this.votingMode) {
            Voter.VotingMode.UNDEFINED, null -> null
            Voter.VotingMode.VOTES_AT_HOME -> StringDecoder.decode(-243355822255055L)
            Voter.VotingMode.PARTICIPATES_IN_REMOTE_VOTING -> StringDecoder.decode(-243390181993423L)
            Voter.VotingMode.MOBILE_VOTER -> StringDecoder.decode(-243407361862607L)
            Voter.VotingMode.VOTES_AT_UIK -> StringDecoder.decode(-243446016568271L)
            Voter.VotingMode.HAVE_NOT_DECIDED -> StringDecoder.decode(-243476081339343L)
            Voter.VotingMode.DID_NOT_SAY -> StringDecoder.decode(-243531915914191L)
        }
    }

    // Writes each constructor property in declaration order, each value preceded by its own
    // decoded label constant, and closes with ')'. Null values are appended as the text "null",
    // and shortDescription and ageString are not included.
    override fun toString(): String {
        return buildString {
            append(StringDecoder.decode(-244133211335631L))
            append(id)
            append(StringDecoder.decode(-244184750943183L))
            append(localId)
            append(StringDecoder.decode(-244231995583439L))
            append(pollId)
            append(StringDecoder.decode(-244274945256399L))
            append(taskId)
            append(StringDecoder.decode(-244317894929359L))
            append(apartmentId)
            append(StringDecoder.decode(-244382319438799L))
            append(activity)
            append(StringDecoder.decode(-244433859046351L))
            append(loyalty)
            append(StringDecoder.decode(-244481103686607L))
            append(isNew)
            append(StringDecoder.decode(-244519758392271L))
            append(lastName)
            append(StringDecoder.decode(-244571297999823L))
            append(firstName)
            append(StringDecoder.decode(-244627132574671L))
            append(middleName)
            append(StringDecoder.decode(-244687262116815L))
            append(gender)
            append(StringDecoder.decode(-244730211789775L))
            append(birthday)
            append(StringDecoder.decode(-244781751397327L))
            append(age)
            append(StringDecoder.decode(-244811816168399L))
            append(expectedVotingDate)
            append(StringDecoder.decode(-244906305448911L))
            append(expectedArrivalTime)
            append(StringDecoder.decode(-245005089696719L))
            append(region)
            append(StringDecoder.decode(-245048039369679L))
            append(municipality)
            append(StringDecoder.decode(-245116758846415L))
            append(township)
            append(StringDecoder.decode(-245168298453967L))
            append(street)
            append(StringDecoder.decode(-245211248126927L))
            append(house)
            append(StringDecoder.decode(-245249902832591L))
            append(flat)
            append(StringDecoder.decode(-245284262570959L))
            append(workplace)
            append(StringDecoder.decode(-245340097145807L))
            append(workplacePosition)
            append(StringDecoder.decode(-245430291459023L))
            append(email)
            append(StringDecoder.decode(-245468946164687L))
            append(phone)
            append(StringDecoder.decode(-245507600870351L))
            append(uikNumber)
            append(StringDecoder.decode(-245563435445199L))
            append(createdBy)
            append(StringDecoder.decode(-245619270020047L))
            append(electionParticipationProbability)
            append(StringDecoder.decode(-245773888842703L))
            append(ourCandidateCommitment)
            append(StringDecoder.decode(-245885557992399L))
            append(votingMode)
            append(StringDecoder.decode(-245945687534543L))
            append(houseId)
            append(StringDecoder.decode(-245992932174799L))
            append(workplaceId)
            append(StringDecoder.decode(-246057356684239L))
            append(voted)
            append(StringDecoder.decode(-246096011389903L))
            // The answers list is appended through the list's own toString, so each Answer's
            // toString appears inside it.
            append(answers)
            append(StringDecoder.decode(-246143256030159L))
            append(joinedAt)
            append(StringDecoder.decode(-246194795637711L))
            append(activistId)
            append(StringDecoder.decode(-246254925179855L))
            append(activistName)
            append(StringDecoder.decode(-246323644656591L))
            append(activistPhone)
            append(StringDecoder.decode(-246396659100623L))
            append(unrelated)
            append(StringDecoder.decode(-246452493675471L))
            append(page)
            append(StringDecoder.decode(-246486853413839L))
            append(status)
            append(StringDecoder.decode(-246529803086799L))
            append(lotteryNumber)
            append(StringDecoder.decode(-246602817530831L))
            append(sourceNames)
            append(StringDecoder.decode(-246667242040271L))
            append(socialStatuses)
            append(StringDecoder.decode(-246744551451599L))
            append(govServicesAccountStatus)
            append(StringDecoder.decode(-246864810535887L))
            append(taskRowId)
            append(StringDecoder.decode(-246920645110735L))
            append(taskColumnId)
            append(StringDecoder.decode(-246989364587471L))
            append(isEmployee)
            append(StringDecoder.decode(-247049494129615L))
            append(isPrimary)
            append(StringDecoder.decode(-247105328704463L))
            append(isFullPoll)
            append(StringDecoder.decode(-247165458246607L))
            append(isTruePrimary)
            append(')')
        }
    }

    // Compares every constructor property, including localId and answers by list equality, so two
    // records that differ only in localId are unequal.
    override fun equals(other: Any?): Boolean {
        // The identity check returns early for the same instance without comparing fields.
        if (this === other) {
            return true
        } else if (other !is VoterUI) {
            return false
        }
        // The nullable Float properties are compared with equals, so NaN matches NaN and 0.0
        // differs from -0.0, consistent with their hashCode.
        return this.id == other.id && this.localId == other.localId && this.pollId == other.pollId && this.taskId == other.taskId && this.apartmentId == other.apartmentId && this.activity == other.activity && this.loyalty == other.loyalty && this.isNew == other.isNew && this.lastName == other.lastName && this.firstName == other.firstName && this.middleName == other.middleName && this.gender == other.gender && this.birthday == other.birthday && this.age == other.age && this.expectedVotingDate == other.expectedVotingDate && this.expectedArrivalTime == other.expectedArrivalTime && this.region == other.region && this.municipality == other.municipality && this.township == other.township && this.street == other.street && this.house == other.house && this.flat == other.flat && this.workplace == other.workplace && this.workplacePosition == other.workplacePosition && this.email == other.email && this.phone == other.phone && this.uikNumber == other.uikNumber && this.createdBy == other.createdBy && this.electionParticipationProbability == other.electionParticipationProbability && this.ourCandidateCommitment == other.ourCandidateCommitment && this.votingMode == other.votingMode && this.houseId == other.houseId && this.workplaceId == other.workplaceId && this.voted == other.voted && this.answers == other.answers && this.joinedAt == other.joinedAt && this.activistId == other.activistId && this.activistName == other.activistName && this.activistPhone == other.activistPhone && this.unrelated == other.unrelated && this.page == other.page && this.status == other.status && this.lotteryNumber == other.lotteryNumber && this.sourceNames == other.sourceNames && this.socialStatuses == other.socialStatuses && this.govServicesAccountStatus == other.govServicesAccountStatus && this.taskRowId == other.taskRowId && this.taskColumnId == other.taskColumnId && this.isEmployee == other.isEmployee && this.isPrimary == other.isPrimary && this.isFullPoll == other.isFullPoll && this.isTruePrimary == other.isTruePrimary
    }

    // Folds the same properties as equals, in the same order, multiplying the running value by 31
    // before each addition. A null property adds 0, and each non-null Boolean property adds 1 or
    // 0. Most properties are var, so changing one after the record is put into a hash-based set or
    // map changes this value.
    override fun hashCode(): Int {
        // Example of the first two steps: with id 2 the start is 2, then 2 * 31 +
        // localId.hashCode() becomes the next running value; Int overflow wraps silently.
        return ((((((((((((((((((((((((((((((((((((((((((((((((((this.id.hashCode() * 31 + this.localId.hashCode()) * 31 + this.pollId.hashCode()) * 31 + this.taskId.hashCode()) * 31 + (this.apartmentId?.hashCode()
            ?: 0)) * 31 + (this.activity?.hashCode()
            ?: 0)) * 31 + (this.loyalty?.hashCode()
            ?: 0)) * 31 + (this.isNew?.hashCode()
            ?: 0)) * 31 + (this.lastName?.hashCode()
            ?: 0)) * 31 + (this.firstName?.hashCode()
            ?: 0)) * 31 + (this.middleName?.hashCode()
            ?: 0)) * 31 + (this.gender?.hashCode()
            ?: 0)) * 31 + (this.birthday?.hashCode()
            ?: 0)) * 31 + (this.age?.hashCode()
            ?: 0)) * 31 + (this.expectedVotingDate?.hashCode()
            ?: 0)) * 31 + (this.expectedArrivalTime?.hashCode()
            ?: 0)) * 31 + (this.region?.hashCode()
            ?: 0)) * 31 + (this.municipality?.hashCode()
            ?: 0)) * 31 + (this.township?.hashCode()
            ?: 0)) * 31 + (this.street?.hashCode()
            ?: 0)) * 31 + (this.house?.hashCode()
            ?: 0)) * 31 + (this.flat?.hashCode()
            ?: 0)) * 31 + (this.workplace?.hashCode()
            ?: 0)) * 31 + (this.workplacePosition?.hashCode()
            ?: 0)) * 31 + (this.email?.hashCode()
            ?: 0)) * 31 + (this.phone?.hashCode()
            ?: 0)) * 31 + (this.uikNumber?.hashCode()
            ?: 0)) * 31 + (this.createdBy?.hashCode()
            ?: 0)) * 31 + (this.electionParticipationProbability?.hashCode()
            ?: 0)) * 31 + (this.ourCandidateCommitment?.hashCode()
            ?: 0)) * 31 + (this.votingMode?.hashCode()
            ?: 0)) * 31 + (this.houseId?.hashCode()
            ?: 0)) * 31 + (this.workplaceId?.hashCode()
            ?: 0)) * 31 + (this.voted?.hashCode()
            ?: 0)) * 31 + this.answers.hashCode()) * 31 + (this.joinedAt?.hashCode()
            ?: 0)) * 31 + (this.activistId?.hashCode()
            ?: 0)) * 31 + (this.activistName?.hashCode()
            ?: 0)) * 31 + (this.activistPhone?.hashCode()
            ?: 0)) * 31 + (if (this.unrelated) 1 else 0)) * 31 + this.page.hashCode()) * 31 + this.status.hashCode()) * 31 + (this.lotteryNumber?.hashCode()
            ?: 0)) * 31 + (this.sourceNames?.hashCode()
            ?: 0)) * 31 + (this.socialStatuses?.hashCode()
            ?: 0)) * 31 + (this.govServicesAccountStatus?.hashCode()
            ?: 0)) * 31 + (this.taskRowId?.hashCode()
            ?: 0)) * 31 + (this.taskColumnId?.hashCode()
            ?: 0)) * 31 + (this.isEmployee?.hashCode()
            ?: 0)) * 31 + (if (this.isPrimary) 1 else 0)) * 31 + (if (this.isFullPoll) 1 else 0)) * 31 + (if (this.isTruePrimary) 1 else 0)
    }
}
