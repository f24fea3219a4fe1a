package subjects

import com.quadatro.core.data.model.BaseSurveySubject
import com.quadatro.core.data.model.surveySubjects.Answer
import com.quadatro.core.data.model.GeoPoint
import mappers.toGeoPointUI

/** Survey subjects built from stored rows. */
object SurveySubjectFactory {
    /** The geo point with these answers (no poll row of its own yet: poll and task ids 0). */
    @JvmStatic
    fun create(point: GeoPoint, answers: List<Answer>): BaseSurveySubject = point.toGeoPointUI(0L, 0L, answers)
}
