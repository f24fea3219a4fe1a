package survey

import com.quadatro.core.data.model.FlatUI
import com.quadatro.core.data.model.LocationNodeUI
import com.quadatro.core.data.model.OtherUI
import com.quadatro.core.data.model.VoterUI
import com.quadatro.core.data.model.surveySubjects.Flat
import com.quadatro.core.data.model.surveySubjects.FlatPoll
import com.quadatro.core.data.model.surveySubjects.LocationNode
import com.quadatro.core.data.model.surveySubjects.LocationNodePoll
import com.quadatro.core.data.model.surveySubjects.Other
import com.quadatro.core.data.model.surveySubjects.OtherPoll
import com.quadatro.core.data.model.surveySubjects.Voter
import com.quadatro.core.data.model.surveySubjects.VoterPoll
import mappers.toVoterUI

// A poll subject as the screens show it: the subject's own row joined with its poll in a task
// (poll id, task, answers).

infix fun Flat.withFlatPoll(poll: FlatPoll): FlatUI = FlatUI(
    id = id,
    localId = localId ?: "",
    pollId = poll.id,
    taskId = poll.taskId,
    createdBy = createdBy,
    contactedBy = poll.contactedBy,
    number = number,
    houseId = locationId,
    answers = poll.answers
)

infix fun Other.withOtherPoll(poll: OtherPoll): OtherUI =
    OtherUI(id, poll.id, poll.taskId, createdBy, poll.answers)

infix fun LocationNode.withLocationPoll(poll: LocationNodePoll): LocationNodeUI =
    LocationNodeUI(id, poll.id, poll.taskId, createdBy, type, poll.answers)

/** The poll's own values (loyalty, activity, ...) win over the voter's where the poll has them. */
infix fun Voter.withVoterPoll(poll: VoterPoll): VoterUI = toVoterUI(poll)
