package com.quadatro.orgovik.workers

import com.quadatro.core.data.db.AppDatabase
import com.quadatro.core.data.model.VoterPollExt
import com.quadatro.core.data.model.surveySubjects.Answer

class VoterPollAction(
    private val database: AppDatabase,
    private val handler: (List<Answer>) -> List<Answer>
) : (VoterPollExt) -> Unit {
    /**
     * Inserts the poll with handler-processed answers; when changes exist, their answers are
     * processed too before updateVoterPollChange is called with them.
     */
    override fun invoke(ext: VoterPollExt) {
        database.getFlatDao().run {
            val pol = ext.voterPoll
            pol.answers = handler(pol.answers)
            insertVoterPoll(pol)

            ext.changes?.let {
                database.getFlatDao().run {
                    it.answers = handler(it.answers)
                    updateVoterPollChange(it)
                }
            }
        }
    }
}
