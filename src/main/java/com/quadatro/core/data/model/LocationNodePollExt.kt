/*
 * Pairs a LocationNodePoll with optional LocationNodePollChanges; changes defaults to null, and
 * locationNodePoll throws if read before assignment.
 */
package com.quadatro.core.data.model

import androidx.annotation.Keep
import com.quadatro.core.data.model.surveySubjects.LocationNodePoll
import com.quadatro.core.data.model.surveySubjects.LocationNodePollChanges

@Keep
class LocationNodePollExt {
    lateinit var locationNodePoll: LocationNodePoll

    var changes: LocationNodePollChanges? = null
}
