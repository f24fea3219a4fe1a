/*
 * Loads one stored voter with every VoterPoll whose voterId equals that voter's uuid; the voters
 * list holds those polls.
 */
package com.quadatro.core.data.model

import androidx.annotation.Keep
import androidx.room.Embedded
import androidx.room.Relation
import com.quadatro.core.data.model.surveySubjects.Voter
import com.quadatro.core.data.model.surveySubjects.VoterPoll

@Keep
class VoterWithVoterPolls {
    @Embedded
    lateinit var voter: Voter

    @Relation(
        parentColumn = "uuid",
        entityColumn = "voterId"
    )
    lateinit var voters: List<VoterPoll>
}
