/*
 * A row that the diff callbacks match by listId and compare through calculatePayload.
 */
package com.quadatro.core.system.base.baseAdapter

interface DiffItem {
    val listId: String
    fun calculatePayload(oldItem: DiffItem): Any? = null
}
