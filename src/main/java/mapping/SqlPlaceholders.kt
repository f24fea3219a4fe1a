package mapping

import com.quadatro.core.data.model.OtherUI
import com.quadatro.core.data.model.surveySubjects.OtherPoll

/** Survey subjects back to their poll rows. */
object SqlPlaceholders {
    /** The other-poll subject's poll row. */
    @JvmStatic
    fun fromUi(ui: OtherUI): OtherPoll = OtherPoll(ui.pollId, ui.id, ui.taskId, ui.answers)
}
