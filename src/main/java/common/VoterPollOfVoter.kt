package common

import com.quadatro.core.data.model.VoterUI
import com.quadatro.core.data.model.surveySubjects.VoterPoll

/** The poll part of a voters-table row: its answers and poll fields for the voter and task. */
fun VoterUI.toVoterPoll(): VoterPoll = VoterPoll(
    id = pollId,
    voterId = id,
    taskId = taskId,
    answers = answers,
    isNew = isNew,
    electionParticipationProbability = electionParticipationProbability,
    ourCandidateCommitment = ourCandidateCommitment,
    loyalty = loyalty,
    activity = activity,
    votingMode = votingMode,
    expectedArrivalTime = expectedArrivalTime,
)
