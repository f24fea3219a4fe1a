/*
 * Holds one label string as a list entry; diff id, equals and hashCode all come from the label, so
 * entries with equal labels are treated as identical.
 */
package com.quadatro.core.global.data

import app.helpers.AppUtils
import com.quadatro.core.system.base.baseAdapter.DiffItem
import strings.StringDecoder

class LabelItem(val label: String): DiffItem {
    override val listId: String
        get() = label

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LabelItem) return false

        if (label != other.label) return false

        return true
    }

    override fun hashCode(): Int {
        return label.hashCode()
    }

    override fun toString(): String {
        val s = StringBuilder(
            StringDecoder.decode(-292739356224463L)
        )

        return AppUtils.finishWithString(s, label, ')')
    }

    /**
     * Discards any result of the super call and always returns null as the payload.
     */
    override fun calculatePayload(other: DiffItem): Any? {
        super.calculatePayload(other)
        return null
    }
}
