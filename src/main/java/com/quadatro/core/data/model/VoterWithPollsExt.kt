/*
 * Loads a voter's pending changes row together with its stored voter and both its saved and
 * changed polls. The stored voter is matched by the changes row's requestId against Voter.uuid, so
 * that row must carry the stored voter's uuid in requestId.
 */
package com.quadatro.core.data.model

import androidx.annotation.Keep
import androidx.room.Embedded
import androidx.room.Relation
import com.quadatro.core.data.model.surveySubjects.Voter
import com.quadatro.core.data.model.surveySubjects.VoterChanges
import com.quadatro.core.data.model.surveySubjects.VoterPoll
import com.quadatro.core.data.model.surveySubjects.VoterPollChanges

@Keep
class VoterWithPollsExt {
    /**
     * Nullable although embedded, since Room leaves an embedded object null when all its columns
     * are null.
     */
    @Embedded
    var changes: VoterChanges? = null

    @Relation(
        entity = Voter::class,
        parentColumn = "requestId",
        entityColumn = "uuid",
    )
    lateinit var voter: Voter

    /**
     * Both poll lists match the changes row's uuid against the voterId column of their poll tables.
     */
    @Keep
    @Relation(
        entity = VoterPoll::class,
        parentColumn = "uuid",
        entityColumn = "voterId",
    )
    lateinit var voterPolls: List<VoterPoll>
    @Keep
    @Relation(
        entity = VoterPollChanges::class,
        parentColumn = "uuid",
        entityColumn = "voterId",
    )
    lateinit var voterPollsChanges: List<VoterPollChanges>
}
