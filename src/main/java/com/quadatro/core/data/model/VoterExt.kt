package com.quadatro.core.data.model

import androidx.annotation.Keep
import com.quadatro.core.data.model.surveySubjects.Voter
import com.quadatro.core.data.model.surveySubjects.VoterChanges

@Keep
class VoterExt {


    /**
     * Must be assigned before merged is read, or the read throws.
     */
    lateinit var voter: Voter

    var changes: VoterChanges? = null

    // The voter with pending offline changes applied, or the plain voter if none merge.
    val merged: Voter
        get() {
            return changes?.autoMerge(voter) ?: voter
        }

}
