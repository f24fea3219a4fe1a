/*
 * Pairs a GeoPointPoll with optional GeoPointPollChanges, mirroring GeoPointExt.
 */
package com.quadatro.core.data.model

import androidx.annotation.Keep
import com.quadatro.core.data.model.surveySubjects.GeoPointPoll
import com.quadatro.core.data.model.surveySubjects.GeoPointPollChanges

@Keep
class GeoPointPollExt {
    /**
     * Must be assigned before it is read.
     */
    lateinit var geoPointPoll: GeoPointPoll
    var changes: GeoPointPollChanges? = null
}
