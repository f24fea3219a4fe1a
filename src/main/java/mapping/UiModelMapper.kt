/*
 * Turns a shown voter or flat back into its poll row, as the poll screens need it.
 */
package mapping

import com.quadatro.core.data.model.FlatUI
import com.quadatro.core.data.model.VoterUI
import com.quadatro.core.data.model.surveySubjects.FlatPoll
import com.quadatro.core.data.model.surveySubjects.VoterPoll
import common.toVoterPoll

/** The poll row of a shown voter or flat. */
object UiModelMapper {
    @JvmStatic
    fun mapVoter(voter: VoterUI): VoterPoll = voter.toVoterPoll()

    /**
     * The flat's poll id, own id, task, contact and answers fill the poll's constructor by
     * position.
     */
    @JvmStatic
    fun mapFlat(flat: FlatUI): FlatPoll = FlatPoll(flat.pollId, flat.id, flat.taskId, flat.contactedBy, flat.answers)
}
