package com.quadatro.core.data.mapper

import com.quadatro.core.data.model.ColumnStructure
import com.quadatro.core.data.model.GeoPoint
import com.quadatro.core.data.model.GeoPointExt
import com.quadatro.core.data.model.GeoPointPollExt
import com.quadatro.core.data.model.surveySubjects.Answer

/** Geo points and their polls as the screens read them, with their local changes applied. */
object GeoPointMapper {

    @JvmStatic
    fun toGeoPoint(ext: GeoPointExt): GeoPoint = ext.applyChanges()

    /** The poll's answers with the local changes merged in (geo-point answers united). */
    @JvmStatic
    fun toPollAnswers(poll: GeoPointPollExt, columns: List<ColumnStructure>?): List<Answer> =
        mergeGeoPointAnswers(poll.changes?.answers, poll.geoPointPoll.answers, columns)

    /** The poll's stored values: the changed answers whole, else the stored ones without the geo-point answers. */
    @JvmStatic
    fun toPollValues(poll: GeoPointPollExt, columns: List<ColumnStructure>?): List<Answer> =
        keepNonGeoPointAnswers(poll.changes?.answers, poll.geoPointPoll.answers, columns)
}
