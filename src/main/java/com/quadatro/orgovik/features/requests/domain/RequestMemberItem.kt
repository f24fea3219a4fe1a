/*
 * Wraps a Voter as a serializable list entry whose diff identity is the voter's id turned into a
 * string.
 */
package com.quadatro.orgovik.features.requests.domain

import androidx.annotation.Keep

import com.quadatro.core.data.model.surveySubjects.Voter
import com.quadatro.core.system.base.baseAdapter.DiffItem
import strings.StringDecoder

import java.io.Serializable

@Keep
data class RequestMemberItem(val voter: Voter) : DiffItem, Serializable {

    override val listId: String
        get() = voter.id.toString()

    /**
     * Runs the inherited logic, then always returns null, so no partial-update payload is ever
     * reported.
     */
    override fun calculatePayload(other: DiffItem): Any? {
        super.calculatePayload(other)
        return null
    }

    override fun toString(): String {
        return StringDecoder.decode(-1624853527849935L) + voter + ")"
    }

}
