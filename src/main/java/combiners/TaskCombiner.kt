package combiners

import com.quadatro.core.data.mapper.ChangesMapper
import com.quadatro.core.data.model.FullTask
import com.quadatro.core.data.model.OtherExt
import com.quadatro.core.data.model.OtherPollExt
import com.quadatro.core.data.model.OtherUI
import io.reactivex.functions.BiFunction

/**
 * Joins a stored poll with its stored subject for [task]: kind 6 (an other poll) gives the pair
 * (survey subject, screen state), both the subject with its poll's answers, the task's columns
 * applied to the poll's changes.
 */
class TaskCombiner(private val task: FullTask, private val kind: Int) : BiFunction<OtherPollExt, OtherExt, Pair<OtherUI, OtherUI>> {
    override fun apply(pollExt: OtherPollExt, otherExt: OtherExt): Pair<OtherUI, OtherUI> {
        val other = ChangesMapper.applyOtherChanges(otherExt)
        val poll = ChangesMapper.applyOtherPollChanges(pollExt, task.columns, false)
        val ui = OtherUI(other, poll)
        return Pair(ui, ui)
    }
}
