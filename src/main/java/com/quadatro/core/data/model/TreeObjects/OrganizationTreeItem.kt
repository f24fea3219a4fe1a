/*
 * Pairs an organization tree object with a display name for lists that diff their items.
 */
package com.quadatro.core.data.model.TreeObjects

import com.quadatro.core.system.base.baseAdapter.DiffItem

data class OrganizationTreeItem(
    val name: String,
    val treeObj: OrganizationsTreeObj
)  : DiffItem {
    override fun calculatePayload(other: DiffItem): Any? {
        super.calculatePayload(other)
        // The result of the super call is discarded, so null is always returned.
        return null
    }

    /**
     * The name alone serves as the list id.
     */
    override val listId get() = name
}
