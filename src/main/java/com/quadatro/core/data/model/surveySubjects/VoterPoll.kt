/*
 * Holds one member's poll for one task: the list of answers plus the member's rating fields. Each
 * rating field is keyed for JSON under the same name as its Voter counterpart.
 */
package com.quadatro.core.data.model.surveySubjects

import androidx.annotation.Keep
import json.JsonKey

@Keep
data class VoterPoll(
    @JsonKey("id") var id: Long,
    @JsonKey("voterId") var voterId: Long,
    @JsonKey("taskId") var taskId: Long,
    @JsonKey("answers") var answers: List<Answer>,
    @JsonKey("isNew") var isNew: Int?,
    @JsonKey("electionParticipationProbability") var electionParticipationProbability: Float?,
    @JsonKey("ourCandidateCommitment") var ourCandidateCommitment: Float?,
    @JsonKey("loyalty") var loyalty: String?,
    @JsonKey("activity") var activity: Voter.VoterActivity?,
    @JsonKey("votingMode") var votingMode: Voter.VotingMode?,
    @JsonKey("expectedArrivalTime") var expectedArrivalTime: String?,
) {
    companion object {
        /**
         * Returns a fresh poll for the given voterId and taskId pair, with id 0, empty answers and
         * isNew 1. Every rating field is null, so no earlier rating carries over.
         */
        fun getEmptyInstance(voterId: Long, taskId: Long): VoterPoll {
            return VoterPoll(
                id = 0L,
                voterId = voterId,
                taskId = taskId,
                answers = emptyList(),
                isNew = 1,
                electionParticipationProbability = null,
                ourCandidateCommitment = null,
                loyalty = null,
                activity = null,
                votingMode = null,
                expectedArrivalTime = null,
            )
        }
    }
}
