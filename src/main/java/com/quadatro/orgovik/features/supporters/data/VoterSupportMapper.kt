package com.quadatro.orgovik.features.supporters.data

import com.quadatro.core.data.model.FullTask
import com.quadatro.core.data.model.VoterDto

import io.reactivex.internal.operators.flowable.FlowableJust
import uh.g_2
import yh.i_2

class VoterSupportMapper(
    val repository: SupRepository,
    val task: FullTask,
    val since: Long,
) : i_2<VoterDto, Any> {
    override fun apply(voter: VoterDto): Any {
        // The voter is wrapped in a one-item flowable so it can go to g_2.c beside the poll-result
        // stream.
        val votesFlowable = FlowableJust(voter)
        val pollResultFlowable = repository.database
            .pollResults
            .lastInPoll(task.id, since)
        return g_2.c(
            votesFlowable,
            pollResultFlowable,
            VoterPollMerger(voter, task, repository),
        )
    }
}
