package mapping

import com.quadatro.core.data.model.VoterUI
import com.quadatro.core.data.model.surveySubjects.Voter
import com.quadatro.core.data.model.surveySubjects.VoterPoll
import mappers.toVoterUI

/** Survey subjects as the poll screens list them. */
object SubjectMappers {
    /** The voter with its poll of the task (none yet: no answers). */
    @JvmStatic
    fun voterWithPoll(voter: Voter, poll: VoterPoll?): VoterUI = voter.toVoterUI(poll)
}
