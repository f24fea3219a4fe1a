/*
 * Bundles a request and an optional voter with their change sets. Getters return each with its
 * changes applied, and the voter merge is delegated to VoterExt.
 */
package com.quadatro.core.data.model

import androidx.annotation.Keep
import com.quadatro.core.data.model.surveySubjects.Voter
import com.quadatro.core.data.model.surveySubjects.VoterChanges

@Keep
class RequestWithVoterExt {
    lateinit var request: Request
    var voter: Voter? = null
    var changes: RequestChanges?= null
    var voterChanges: VoterChanges?= null

    val mergedRequest: Request
        get() = changes?.autoMerge(request) ?: request

    val mergedMember: Voter?
        get() {
            // With no voter the result is null, even when voterChanges is set.
            val member = voter ?: return null
            val sc =VoterExt().apply {
                voter = member
                changes = voterChanges
            }
            return sc.merged
        }
}
