package mappers

import com.quadatro.core.data.model.FlatUI
import com.quadatro.core.data.model.VoterUI
import com.quadatro.core.data.model.surveySubjects.Flat
import com.quadatro.core.data.model.surveySubjects.Voter
import com.quadatro.core.data.model.surveySubjects.VoterPoll

/**
 * The voter card's voter as the stored voter: the same-named fields, the house as its location.
 */
fun VoterUI.toVoter(): Voter = Voter(
    id = id,
    localId = localId,
    apartmentId = apartmentId,
    activity = activity,
    loyalty = loyalty,
    isNew = isNew,
    lastName = lastName,
    firstName = firstName,
    middleName = middleName,
    gender = gender,
    birthday = birthday,
    age = age,
    expectedVotingDate = expectedVotingDate,
    expectedArrivalTime = expectedArrivalTime,
    region = region,
    municipality = municipality,
    township = township,
    street = street,
    house = house,
    flat = flat,
    workplace = workplace,
    workplacePosition = workplacePosition,
    email = email,
    phone = phone,
    uikNumber = uikNumber,
    createdBy = createdBy,
    electionParticipationProbability = electionParticipationProbability,
    ourCandidateCommitment = ourCandidateCommitment,
    votingMode = votingMode,
    locationId = houseId,
    workplaceId = workplaceId,
    voted = voted,
    joinedAt = joinedAt,
    activistId = activistId,
    activistName = activistName,
    activistPhone = activistPhone,
    unrelated = unrelated,
    page = page,
    status = status,
    lotteryNumber = lotteryNumber,
    sourceNames = sourceNames,
    socialStatuses = socialStatuses,
    govServicesAccountStatus = govServicesAccountStatus,
    taskRowId = taskRowId,
    taskColumnId = taskColumnId,
    isEmployee = isEmployee
)

/**
 * The stored voter as the voter card shows it, with its poll of the task when there is one: the
 * poll's id, task, answers and assessments (each assessment the voter's own where the poll has
 * none).
 */
fun Voter.toVoterUI(poll: VoterPoll? = null): VoterUI = VoterUI(
    id = id,
    localId = localId,
    pollId = poll?.id ?: 0L,
    taskId = poll?.taskId ?: 0L,
    apartmentId = apartmentId,
    activity = poll?.activity ?: activity,
    loyalty = poll?.loyalty ?: loyalty,
    isNew = poll?.isNew ?: isNew,
    lastName = lastName,
    firstName = firstName,
    middleName = middleName,
    gender = gender,
    birthday = birthday,
    age = age,
    expectedVotingDate = expectedVotingDate,
    expectedArrivalTime = poll?.expectedArrivalTime ?: expectedArrivalTime,
    region = region,
    municipality = municipality,
    township = township,
    street = street,
    house = house,
    flat = flat,
    workplace = workplace,
    workplacePosition = workplacePosition,
    email = email,
    phone = phone,
    uikNumber = uikNumber,
    createdBy = createdBy,
    electionParticipationProbability = poll?.electionParticipationProbability ?: electionParticipationProbability,
    ourCandidateCommitment = poll?.ourCandidateCommitment ?: ourCandidateCommitment,
    votingMode = poll?.votingMode ?: votingMode,
    houseId = locationId,
    workplaceId = workplaceId,
    voted = voted,
    answers = poll?.answers ?: emptyList(),
    joinedAt = joinedAt,
    activistId = activistId,
    activistName = activistName,
    activistPhone = activistPhone,
    unrelated = unrelated,
    page = page,
    status = status,
    lotteryNumber = lotteryNumber,
    sourceNames = sourceNames,
    socialStatuses = socialStatuses,
    govServicesAccountStatus = govServicesAccountStatus,
    taskRowId = taskRowId,
    taskColumnId = taskColumnId,
    isEmployee = isEmployee
)

/** The voter card's flat as the stored flat: its ids, creator, number and house. */
fun FlatUI.toFlat(): Flat = Flat(id = id, localId = localId, createdBy = createdBy, number = number, locationId = houseId)
