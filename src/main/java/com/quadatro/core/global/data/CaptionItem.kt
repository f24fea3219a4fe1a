/*
 * Wraps one caption string as a list entry whose diff id, equality and hash all come from that
 * string, so equal captions mean the same item with the same contents.
 */
package com.quadatro.core.global.data

import app.helpers.AppUtils
import com.quadatro.core.system.base.baseAdapter.DiffItem
import strings.StringDecoder

class CaptionItem(val caption: String): DiffItem {
    override val listId: String
        get() = caption

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CaptionItem) return false

        if (caption != other.caption) return false

        return true
    }

    override fun hashCode(): Int {
        return caption.hashCode()
    }

    override fun toString(): String {
        val s = StringBuilder(
            StringDecoder.decode(-292859615308751L)
        )

        return AppUtils.finishWithString(s, caption, ')')
    }

    /**
     * Returns null whatever the super call computes, so no payload is ever reported.
     */
    override fun calculatePayload(other: DiffItem): Any? {
        super.calculatePayload(other)
        return null
    }
}
