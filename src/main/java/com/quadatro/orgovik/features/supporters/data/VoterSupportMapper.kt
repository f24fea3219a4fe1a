package com.quadatro.orgovik.features.supporters.data

import com.quadatro.core.data.model.FullTask
import com.quadatro.core.data.model.VoterDto

import io.reactivex.internal.operators.flowable.FlowableJust
import io.reactivex.Flowable
import io.reactivex.functions.Function

class VoterSupportMapper(
    val repository: SupRepository,
    val task: FullTask,
    val since: Long,
) : Function<VoterDto, Any> {
    override fun apply(voter: VoterDto): Any {
        // The voter is wrapped in a one-item flowable so it can go to Flowable.c beside the poll-result
        // stream.
        val votesFlowable = FlowableJust(voter)
        val pollResultFlowable = repository.database
            .getFlatDao()
            .observeVoterPoll(since, task.id)
        return Flowable.combineLatest(
            votesFlowable,
            pollResultFlowable,
            VoterPollMerger(voter, task, repository),
        )
    }
}
