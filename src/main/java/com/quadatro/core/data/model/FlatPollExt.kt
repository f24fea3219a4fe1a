/*
 * Mutable holder pairing a FlatPoll, which throws if read before assignment, with optional
 * FlatPollChanges.
 */
package com.quadatro.core.data.model

import androidx.annotation.Keep
import com.quadatro.core.data.model.surveySubjects.FlatPoll
import com.quadatro.core.data.model.surveySubjects.FlatPollChanges

@Keep
class FlatPollExt {
    lateinit var flatPoll : FlatPoll
    var changes : FlatPollChanges? = null
}
