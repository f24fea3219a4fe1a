/*
 * Pairs an OtherPoll with its optional OtherPollChanges. Reading otherPoll before it is assigned
 * throws, because it is lateinit.
 */
package com.quadatro.core.data.model

import androidx.annotation.Keep
import com.quadatro.core.data.model.surveySubjects.OtherPoll
import com.quadatro.core.data.model.surveySubjects.OtherPollChanges

@Keep
class OtherPollExt  {
    var changes: OtherPollChanges? = null
    lateinit var otherPoll: OtherPoll
}
