package c8

import com.quadatro.core.data.model.FlatUI
import com.quadatro.core.data.model.VoterUI
import com.quadatro.core.data.model.surveySubjects.Flat
import com.quadatro.core.data.model.surveySubjects.FlatPoll
import com.quadatro.core.data.model.surveySubjects.Voter
import com.quadatro.core.data.model.surveySubjects.VoterPoll
import mapping.SubjectMappers
import survey.withFlatPoll

/** Small shared helpers the mappers call: a voter or flat joined with its poll. */
object PollJoins {

    /** The voter with its poll of the task (mapping.SubjectMappers.voterWithPoll). */
    @JvmStatic
    fun voterWithPoll(voter: Voter, poll: VoterPoll?): VoterUI = SubjectMappers.voterWithPoll(voter, poll)

    /** The flat with its poll of the task; without one, an unanswered row (poll and task ids 0). */
    @JvmStatic
    fun flatWithPoll(flat: Flat, poll: FlatPoll?): FlatUI = poll?.let { flat withFlatPoll it } ?: FlatUI(
        id = flat.id,
        localId = flat.localId ?: "",
        pollId = 0L,
        taskId = 0L,
        createdBy = flat.createdBy,
        contactedBy = null,
        number = flat.number,
        houseId = flat.locationId,
        answers = emptyList()
    )
}
