/*
 * Wraps a VoterPoll whose columns Room reads into voterPoll, alongside a nullable VoterPollChanges
 * that starts as null.
 */
package com.quadatro.core.data.model

import androidx.annotation.Keep
import androidx.room.Embedded
import com.quadatro.core.data.model.surveySubjects.VoterPoll
import com.quadatro.core.data.model.surveySubjects.VoterPollChanges

@Keep
class VoterPollExt {
    @Keep
    @Embedded
    lateinit var voterPoll: VoterPoll

    @Keep
    var changes: VoterPollChanges? = null
}
