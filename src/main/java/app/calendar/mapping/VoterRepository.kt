/*
 * Loads the voters for the current user: the first user that passes the user filter and mapping
 * steps is taken, then EventMapper kind 0 switches to that user's voters.
 */
package app.calendar.mapping

import com.quadatro.core.data.DataMapper
import com.quadatro.core.data.MappingStep
import com.quadatro.core.data.db.AppDatabase
import com.quadatro.core.data.model.surveySubjects.Voter
import app.analytics.functions.MultiFunction
import io.reactivex.Flowable
import io.reactivex.functions.Function

/**
 * The database is public because EventMapper kind 0 reads its voter DAO.
 */
class VoterRepository(@JvmField val database: AppDatabase) {
    @Suppress("UNCHECKED_CAST")
    fun loadVoters(): Flowable<List<Voter>> {
        val flowable = database.getSurveyDao().getUsers()
                .filter(MultiFunction.USER_FILTER)
                .map(DataMapper.FIRST_USER)
                .map(MappingStep.USER_EXT_MAPPER)
        // take(1) stops after the first user, so a later user change does not restart the voter
        // stream.
        return flowable
                .take(1L)
                .flatMap(EventMapper(this, 0) as Function<Any, Flowable<List<Voter>>>)
    }
}
