/*
 * Passes a location-node poll and any attached changes through the answer handler, then writes
 * both with the location node DAO.
 */
package com.quadatro.orgovik.workers

import com.quadatro.core.data.db.AppDatabase
import com.quadatro.core.data.model.LocationNodePollExt
import com.quadatro.core.data.model.surveySubjects.Answer

class LocationNodePollAction(
    private val database: AppDatabase,
    private val handler: (List<Answer>) -> List<Answer>
) : (LocationNodePollExt) -> Unit {
    override fun invoke(ext: LocationNodePollExt) {

        database.getLocationNodeDao().run {
            val pol = ext.locationNodePoll
            pol.answers = handler(pol.answers)
            // The poll is stored only after its answers have been reassigned.
            upsertPoll(pol)

            // Changes get the same answer processing before updatePollChanges, and are skipped
            // when null.
            ext.changes?.let {
                database.getLocationNodeDao().run {
                    it.answers = handler(it.answers)
                    updatePollChanges(it)
                }
            }
        }
    }
}
