/*
 * Pairs a title with body text; the title alone is the diff id while equality and hash use both,
 * so a changed text under the same title counts as the same item with new contents.
 */
package com.quadatro.core.global.data

import app.helpers.AppUtils
import app.helpers.ViewHelpers
import com.quadatro.core.system.base.baseAdapter.DiffItem
import strings.StringDecoder

class IsolatedTextBlockItem(val title: String, val text: String): DiffItem {
    override val listId: String
        get() = title

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IsolatedTextBlockItem) return false

        if (title != other.title) return false
        if (text != other.text) return false

        return true
    }

    override fun hashCode(): Int {
        // Standard 31-based combination: a title hash of 2 and a text hash of 5 give 31*2+5 = 67,
        // wrapping on Int overflow.
        var result = title.hashCode()
        result = 31 * result + text.hashCode()
        return result
    }

    override fun toString(): String {
        val s = StringBuilder(
            StringDecoder.decode(-285412142017487L)
        )

        ViewHelpers.appendStringThenLabel(s, title, -285519516199887L)

        return AppUtils.finishWithString(s, text, ')')
    }

    override fun calculatePayload(other: DiffItem): Any? {
        super.calculatePayload(other)
        return null
    }
}
