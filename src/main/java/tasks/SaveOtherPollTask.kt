package tasks

import com.quadatro.core.data.mapper.toOtherPollChanges
import com.quadatro.core.data.recordChanges
import com.quadatro.core.data.model.surveySubjects.Other
import com.quadatro.core.data.model.surveySubjects.OtherPoll
import com.quadatro.orgovik.features.polls.data.PollDataStore

/**
 * Saves an other-poll subject and its poll's answers as a local change: the subject is stored
 * when it is not yet, the poll's changes row is updated or inserted, and the change goes to the
 * history first. [kind] 1 is the poll screen's save.
 */
class SaveOtherPollTask(
    private val store: PollDataStore,
    private val other: Other,
    private val poll: OtherPoll,
    private val kind: Int
) : Runnable {
    override fun run() {
        val dao = store.database.otherPollDao()
        if (dao.getOtherById(other.id) == null) dao.insertOther(other)
        val changes = poll.toOtherPollChanges()
        store.changesTracker.recordChanges(changes.id, other.id, changes)
        if (dao.getAllPollChanges().any { it.id == changes.id }) dao.updatePollChanges(changes)
        else dao.insertPollChanges(changes)
    }
}
