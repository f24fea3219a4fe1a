package mappers

import com.quadatro.core.data.model.OtherUI
import com.quadatro.core.data.model.surveySubjects.Other
import com.quadatro.core.data.model.surveySubjects.OtherPoll

/** A task's other-poll subject with its poll, as the poll screens show it (the subject's id and creator, the poll's answers). */
fun toOtherUI(other: Other, poll: OtherPoll): OtherUI =
    OtherUI(other.id, poll.id, poll.taskId, other.createdBy, poll.answers)

/** The poll of an other-poll subject as the screens hold it: its id, subject, task and answers. */
object OtherPollMapper {
    @JvmStatic
    fun toOtherPoll(ui: OtherUI): OtherPoll = OtherPoll(ui.pollId, ui.id, ui.taskId, ui.answers)
}
