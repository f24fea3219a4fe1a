/*
 * Holds one subtitle text as a list entry whose diff id, equality and hash all come from that
 * text; subTitleTextBlockDelegate renders it into a single view.
 */
package com.quadatro.core.global.data

import app.helpers.AppUtils
import com.quadatro.core.system.base.baseAdapter.DiffItem
import strings.StringDecoder

class SubTitleItem(val text: String): DiffItem {
    override val listId: String
        get() = text

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SubTitleItem) return false

        if (text != other.text) return false

        return true
    }

    override fun hashCode(): Int {
        return text.hashCode()
    }

    override fun toString(): String {
        val s = StringBuilder(
            StringDecoder.decode(-286369919724495L)
        )

        return AppUtils.finishWithString(s, text, ')')
    }

    /**
     * Returns null regardless of what the super call computes.
     */
    override fun calculatePayload(other: DiffItem): Any? {
        super.calculatePayload(other)
        return null
    }
}
