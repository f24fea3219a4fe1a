/*
 * Holds one voter's survey result for a task: the answer list plus optional scores and attributes,
 * each mapped to a JSON name by its JsonKey annotation.
 */
package com.quadatro.core.data.model.surveySubjects

import androidx.annotation.Keep

import java.io.Serializable

import json.JsonKey

/**
 * Java serialization succeeds only if Answer, Voter.VoterActivity and Voter.VotingMode are
 * serializable too; answers is the only non-null list.
 */
@Keep
data class VoterPollChanges(
    @field:JsonKey("id")
    var id: Long,

    @field:JsonKey("voterId")
    var voterId: Long,

    @field:JsonKey("taskId")
    var taskId: Long,

    @field:JsonKey("answers")
    var answers: List<Answer>,

    @field:JsonKey("isNew")
    var isNew: Int?,

    @field:JsonKey("electionParticipationProbability")
    var electionParticipationProbability: Float?,

    @field:JsonKey("ourCandidateCommitment")
    var ourCandidateCommitment: Float?,

    @field:JsonKey("loyalty")
    var loyalty: String?,

    @field:JsonKey("activity")
    var activity: Voter.VoterActivity?,

    @field:JsonKey("votingMode")
    var votingMode: Voter.VotingMode?,

    @field:JsonKey("expectedArrivalTime")
    var expectedArrivalTime: String?
) : Serializable
