/*
 * Maps each incoming VoterDto to a stream of voter-and-poll pairs for one task. The voter is
 * wrapped in a single-item flowable, the database poll stream is opened for the stored task and
 * since value, and VoterPollMerger combines the two.
 */
package com.quadatro.orgovik.features.supporters.data

import com.quadatro.core.data.model.FullTask
import com.quadatro.core.data.model.VoterDto

import io.reactivex.internal.operators.flowable.FlowableJust
import io.reactivex.Flowable
import io.reactivex.functions.Function
import org.reactivestreams.Publisher
import com.quadatro.core.data.model.surveySubjects.Voter
import com.quadatro.core.data.model.surveySubjects.VoterPoll

class VoterSupportMapper(
    val repository: SupRepository,
    val task: FullTask,
    val since: Long,
) : Function<VoterDto, Publisher<Pair<Voter, VoterPoll>>> {
    override fun apply(voter: VoterDto): Publisher<Pair<Voter, VoterPoll>> {
        // The voter is wrapped in a one-item flowable so it can go to Flowable.c beside the poll-result
        // stream.
        val votesFlowable = FlowableJust(voter)
        val pollResultFlowable = repository.database
            .getFlatDao()
            .observeVoterPoll(since, task.id)
        // The voter source emits only once, so combineLatest emits a new pair each time the poll
        // stream emits, and nothing until the poll stream has emitted at least once.
        return Flowable.combineLatest(
            votesFlowable,
            pollResultFlowable,
            VoterPollMerger(voter, task, repository),
        )
    }
}
