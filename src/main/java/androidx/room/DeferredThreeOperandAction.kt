package androidx.room

import com.quadatro.core.data.model.surveySubjects.FlatPollChanges
import com.quadatro.core.data.model.surveySubjects.OtherPollChanges
import com.quadatro.orgovik.workers.SyncWorker
import items.ItemSource

/**
 * Runs one of several deferred actions; [q] selects the action, [r], [s] and [t] are its operands.
 */
class DeferredThreeOperandAction(
    val r: Any?,
    val s: Any?,
    val t: Any?,
    val q: Int
) : Runnable {

    override fun run() {
        // Any q other than 0 or 1 is handled as a flat poll replacement.
        when (q) {

            0 -> {
                val owner = r as p
                val source = s as ItemSource
                val holder = t as q_2

                // The text of the source is passed with the q of the holder.
                owner.q.a(source.text(), holder.q)

            }

            1 -> {
                val t1 = r as OtherPollChanges
                val t2 = s as SyncWorker
                val t3 = t as OtherPollChanges

                // The old changes r are deleted before the replacement t is inserted, on the same
                // DAO.
                t2.database.otherPollDao()
                    .deletePollChanges(t1)
                t2.database.otherPollDao()
                    .insertPollChanges(t3)

            }

            else -> {
                val t1 = r as FlatPollChanges
                val t2 = s as SyncWorker
                val t3 = t as FlatPollChanges

                t2.database.flatPollDao()
                    .deleteFlatPollChanges(t1)
                t2.database.flatPollDao()
                    .insertFlatPollChanges(t3)
            }
        }
    }


}
