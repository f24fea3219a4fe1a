package com.quadatro.orgovik.workers

import com.quadatro.core.data.db.AppDatabase
import com.quadatro.core.data.model.GeoPointPollExt
import com.quadatro.core.data.model.surveySubjects.Answer

class GeoPointPollAction(
    private val database: AppDatabase,
    private val handler: (List<Answer>) -> List<Answer>
) : (GeoPointPollExt) -> Unit {
    /**
     * Answers are replaced by the handler's result before updatePoll; non-null changes are also
     * passed through handler before updatePollChanges receives them.
     */
    override fun invoke(ext: GeoPointPollExt) {

        database.getGeoPointPollDao().run {
            val pol = ext.geoPointPoll
            pol.answers = handler(pol.answers)
            updatePoll(pol)

            ext.changes?.let {
                database.getGeoPointPollDao().run {
                    it.answers = handler(it.answers)
                    updatePollChanges(it)
                }
            }
        }
    }
}
