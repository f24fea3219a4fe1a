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
                val t1 = first as OtherPollChanges
                val t2 = second as SyncWorker
                val t3 = third as OtherPollChanges

                // The old changes (first) are deleted before the replacement (third) is inserted, on
                // the same DAO.
                t2.database.otherPollDao()
                    .deletePollChanges(t1)
                t2.database.otherPollDao()
                    .insertPollChanges(t3)

            }

            else -> {
                val t1 = first as FlatPollChanges
                val t2 = second as SyncWorker
                val t3 = third as FlatPollChanges

                t2.database.flatPollDao()
                    .deleteFlatPollChanges(t1)
                t2.database.flatPollDao()
                    .insertFlatPollChanges(t3)
            }
        }
    }


}
