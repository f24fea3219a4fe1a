/*
 * Represents a dated section entry in a list, identified for diffing by its date string alone, so
 * toggling the mutable collapsed flag keeps the same identity.
 */
package com.quadatro.orgovik.features.requests.domain

import androidx.annotation.Keep

import com.quadatro.core.system.base.baseAdapter.DiffItem
import strings.StringDecoder

import java.io.Serializable

@Keep
data class RequestSectionItem(
    val date: String,
    var collapsed: Boolean
) : DiffItem, Serializable {

    /**
     * Two sections with an equal date share one listId and are treated as the same item.
     */
    override val listId: String
        get() = date

    /**
     * Always yields null, so a collapsed change never carries a payload.
     */
    override fun calculatePayload(other: DiffItem): Any? {
        super.calculatePayload(other)
        return null
    }

    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(StringDecoder.decode(-1623960174652367L))
        builder.append(date)
        builder.append(StringDecoder.decode(-1624067548834767L))
        builder.append(collapsed)
        builder.append(')')
        return builder.toString()
    }

}
