/*
 * Sends an "other" poll, and any pending changes, through the answer handler, then updates both
 * through the other-poll DAO.
 */
package com.quadatro.orgovik.workers

import com.quadatro.core.data.db.AppDatabase
import com.quadatro.core.data.model.OtherPollExt
import com.quadatro.core.data.model.surveySubjects.Answer

class OtherPollAction(
    private val database: AppDatabase,
    private val handler: (List<Answer>) -> List<Answer>
) : (OtherPollExt) -> Unit {
    override fun invoke(ext: OtherPollExt) {

        database.getOtherPollDao().run {
            val pol = ext.otherPoll
            pol.answers = handler(pol.answers)
            // updatePoll receives the handler's answers, not the originals.
            updatePoll(pol)

            // Non-null changes are processed the same way before updatePollChanges.
            ext.changes?.let {
                database.getOtherPollDao().run {
                    it.answers = handler(it.answers)
                    updatePollChanges(it)
                }
            }
        }
    }
}
