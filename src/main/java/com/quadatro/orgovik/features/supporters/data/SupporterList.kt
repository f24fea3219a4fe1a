/*
 * A titled list of item strings used for diffing; its payload is always null, after the DiffItem
 * default is called.
 */
package com.quadatro.orgovik.features.supporters.data

import com.quadatro.core.system.base.baseAdapter.DiffItem

class SupporterList(
    override val listId: String,
    val items: List<String>,
    var title: String?
) : DiffItem {

    override fun calculatePayload(other: DiffItem): Any? {
        super.calculatePayload(other)
        return null
    }
}
