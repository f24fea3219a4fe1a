package r5

import com.quadatro.core.data.mapper.ModelMappers
import com.quadatro.core.data.model.VoterExt
import com.quadatro.core.data.model.VoterPollExt
import com.quadatro.core.data.model.surveySubjects.Voter
import com.quadatro.core.data.model.surveySubjects.VoterPoll
import io.reactivex.functions.BiFunction

/** The combiner VoterListMapper joins a location's voters with their polls by. */
object VoterPollCombiner {

    /** Each voter (its changes applied) paired with its poll of the task, or null. */
    @JvmField
    val pairVotersWithPolls = BiFunction<List<VoterExt>, List<VoterPollExt>, List<Pair<Voter, VoterPoll?>>> { voters, polls ->
        val pollByVoter = polls.map { ModelMappers.toVoterPoll(it) }.associateBy { it.voterId }
        voters.map { it.merged.let { voter -> Pair(voter, pollByVoter[voter.id]) } }
    }
}
