package com.quadatro.core.data.model.TreeObjects

import androidx.annotation.Keep
import com.quadatro.core.data.model.Organization
import strings.StringDecoder

/** A node of the organisations tree, built like [LocationsTreeObj] from the stored organisations. */
@Keep
data class OrganizationsTreeObj(
    val type: Organization.Type,
    val id: Long,
    var data: MutableList<OrganizationsTreeObj>?,
    val title: String?,
) : TreeDataObj() {
    var parent: Long = TREE_ROOT_ID

    // Moves every node whose parent is this node from the list into data, then recurses into the children.
    fun populateChildren(list: MutableList<OrganizationsTreeObj>) {
        val iter = list.iterator()
        while (iter.hasNext()) {
            val item = iter.next()
            if (item.parent == id) {
                data?.add(item)
                iter.remove()
            }
        }
        data?.iterator()?.let {
            while (it.hasNext()) {
                it.next().populateChildren(list)
            }
        }
    }

    companion object {
        /** The root shown when no ROOT organisation is stored: no children. */
        val default: OrganizationsTreeObj
            get() = OrganizationsTreeObj(type = Organization.Type.ROOT, id = TREE_ROOT_ID, data = null, title = StringDecoder.decode(-1845808120392655L))
    }
}
