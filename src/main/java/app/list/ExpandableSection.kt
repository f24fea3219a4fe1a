/*
 * Represents a list item for a section of month entries that can be expanded or collapsed. It is
 * compared by value, so diffing notices a change in id, items or expanded flag.
 */
package app.list

import app.helpers.AppUtils
import app.helpers.ViewHelpers
import com.quadatro.core.system.base.baseAdapter.DiffItem
import strings.StringDecoder

class ExpandableSection(
    override val listId: String,
    @JvmField var items: List<MonthData>,
    @JvmField var expanded: Boolean
) : DiffItem {
    /**
     * Runs the DiffItem default, then always returns null, so no partial-change payload is
     * offered.
     */
    override fun calculatePayload(other: DiffItem): Any? {
        super.calculatePayload(other)
        return null
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ExpandableSection) return false

        if (listId != other.listId)
            return false
        if (items != other.items)
            return false
        if (expanded != other.expanded)
            return false

        return true
    }

    /**
     * Mixes the same three fields that equals checks, so equal sections hash alike.
     */
    override fun hashCode(): Int {
        var result = listId.hashCode()
        result = 31 * result + items.hashCode()
        result = 31 * result + (if (expanded) 1 else 0)
        return result
    }

    /**
     * Starts with a decoded prefix, then adds the id, the items and the expanded flag, and closes
     * with ')'.
     */
    override fun toString(): String {
        val sb = StringBuilder()
        sb.append(StringDecoder.decode(-5998749608911L))
        ViewHelpers.appendStringText(sb, listId, -6097533856719L)
        ViewHelpers.appendListText(sb, items, -6136188562383L)
        return AppUtils.appendFlagAndBuild(sb, expanded, ')')
    }
}
