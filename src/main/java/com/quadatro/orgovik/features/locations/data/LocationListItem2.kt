/*
 * Wraps an organization tree node together with a list id so that a diffing adapter can compare
 * list rows by both values.
 */
package com.quadatro.orgovik.features.locations.data

import com.quadatro.core.data.model.TreeObjects.OrganizationsTreeObj
import com.quadatro.core.system.base.baseAdapter.DiffItem
import strings.StringDecoder

class LocationListItem2(
    override val listId: String,
    val organization: OrganizationsTreeObj
) : DiffItem {
    /**
     * Adds no payload logic of its own and defers to the DiffItem default.
     */
    override fun calculatePayload(other: DiffItem): Any? = super.calculatePayload(other)

    /**
     * Two items are equal only when both the list id and the organization match, so a change in
     * either one makes the rows differ.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LocationListItem2) return false
        if (listId != other.listId) return false
        if (organization != other.organization) return false
        return true
    }

    /**
     * Combines the same two fields that equals checks, so equal items share a hash.
     */
    override fun hashCode(): Int {
        var result = listId.hashCode()
        result = 31 * result + organization.hashCode()
        return result
    }

    override fun toString(): String = buildString {
        append(StringDecoder.decode(-1756378311355343L))
        append(listId)
        append(StringDecoder.decode(-1756494275472335L))
        append(organization)
        append(')')
    }
}
