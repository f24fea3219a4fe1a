package w5

import com.quadatro.core.data.mapper.ModelMappers
import com.quadatro.core.data.model.FlatUI
import com.quadatro.core.data.model.VoterExt
import com.quadatro.core.data.model.VoterPollExt
import com.quadatro.core.data.model.VoterUI
import io.reactivex.functions.BiFunction
import mappers.toVoterUI

/** Each voter (its changes applied) with its poll of the task, if it has one. */
internal fun votersWithPolls(voters: List<VoterExt>, polls: List<VoterPollExt>): List<VoterUI> {
    val pollByVoter = polls.map { ModelMappers.toVoterPoll(it) }.associateBy { it.voterId }
    return voters.map { it.merged.let { voter -> voter.toVoterUI(pollByVoter[voter.id]) } }
}

/** The combiner of a location's voters and their polls. */
object LocationVoterPolls {
    @JvmField
    val combine = BiFunction<List<VoterExt>, List<VoterPollExt>, List<VoterUI>> { voters, polls -> votersWithPolls(voters, polls) }
}

/** The combiners of an organization's voters with their polls, and of a flat with its stored copy. */
object OrgVoterPolls {
    @JvmField
    val combine = BiFunction<List<VoterExt>, List<VoterPollExt>, List<VoterUI>> { voters, polls -> votersWithPolls(voters, polls) }

    /** The flat as it is stored now (the one the map had goes no further). */
    @JvmField
    val keepStoredFlat = BiFunction<FlatUI, FlatUI, FlatUI> { _, stored -> stored }
}
