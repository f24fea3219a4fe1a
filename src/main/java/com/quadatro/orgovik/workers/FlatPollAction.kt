/*
 * Runs a flat poll, and any pending changes, through the answer handler, then saves both through
 * the voter DAO.
 */
package com.quadatro.orgovik.workers

import com.quadatro.core.data.db.AppDatabase
import com.quadatro.core.data.model.FlatPollExt
import com.quadatro.core.data.model.surveySubjects.Answer

class FlatPollAction(
    private val database: AppDatabase,
    private val handler: (List<Answer>) -> List<Answer>
) : (FlatPollExt) -> Unit {
    override fun invoke(ext: FlatPollExt) {
        database.getVoterDao().run {

            val pol = ext.flatPoll
            // Answers are replaced before insertFlatPoll, so the stored poll holds the handler's
            // output rather than the original list.
            pol.answers = handler(pol.answers)
            insertFlatPoll(pol)

            // When changes are null nothing more is saved.
            ext.changes?.let {
                database.getVoterDao().run {
                    it.answers = handler(it.answers)
                    saveFlatPollChanges(it)
                }
            }

        }
    }
}
