package androidx.room

import com.quadatro.core.data.model.surveySubjects.FlatPollChanges
import com.quadatro.core.data.model.surveySubjects.OtherPollChanges
import com.quadatro.orgovik.workers.SyncWorker
import items.ItemSource

/**
 * Runs one of several deferred actions; [kind] selects the action, [first], [second] and [third]
 * are its operands.
 */
class DeferredThreeOperandAction(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val kind: Int
) : Runnable {

    override fun run() {
        // Any kind other than 0 or 1 is handled as a flat poll replacement.
        when (kind) {

            0 -> {
                val owner = first as p
                val source = second as ItemSource
                val holder = third as q_2

                // The text of the source is passed with the q of the holder.
                owner.q.a(source.text(), holder.q)

            }

            1 -> {
                val oldChanges = first as OtherPollChanges
                val worker = second as SyncWorker
                val newChanges = third as OtherPollChanges

                // The old changes (first) are deleted before the replacement (third) is inserted, on
                // the same DAO.
                worker.database.otherPollDao()
                    .deletePollChanges(oldChanges)
                worker.database.otherPollDao()
                    .insertPollChanges(newChanges)

            }

            else -> {
                val oldChanges = first as FlatPollChanges
                val worker = second as SyncWorker
                val newChanges = third as FlatPollChanges

                worker.database.flatPollDao()
                    .deleteFlatPollChanges(oldChanges)
                worker.database.flatPollDao()
                    .insertFlatPollChanges(newChanges)
            }
        }
    }


}
