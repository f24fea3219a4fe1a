/*
 * Pairs a LocationNode with optional LocationNodeChanges; locationNode is lateinit, so reading it
 * before assignment throws.
 */
package com.quadatro.core.data.model

import androidx.annotation.Keep
import com.quadatro.core.data.model.surveySubjects.LocationNode
import com.quadatro.core.data.model.surveySubjects.LocationNodeChanges

@Keep
class LocationNodeExt {
    lateinit var locationNode: LocationNode

    var changes: LocationNodeChanges? = null
}
