package contentsort

import com.quadatro.core.data.model.Content
import app.content.list.ContentListViewModel

/** The content list's presenter: its view model holds the sort and filter states. */
typealias ContentPresenter = ContentListViewModel

/**
 * The value of [Content] that the sort field at [index] of ContentSortState.fileds orders by:
 * 0 name, 1 author, 2 creation time, 3 type.
 */
internal fun contentSortKey(content: Content, index: Int): Comparable<*>? = when (index) {
    0 -> content.name
    1 -> content.author.ifBlank { "${content.createdBy.name.last} ${content.createdBy.name.first}" }
    2 -> content.createdAt
    else -> content.type
}

/** Keeps the given order: every pair compares equal. */
class NeutralComparator<T> : Comparator<T> {
    override fun compare(a: T, b: T): Int = 0
}

/** [base] first; items it finds equal go by the field at [index], ascending. */
open class PrimaryAscendingComparator(val base: Comparator<Content>, val index: Int) : Comparator<Content> {
    override fun compare(a: Content, b: Content): Int {
        val first = base.compare(a, b)
        return if (first != 0) first else compareValues(contentSortKey(a, index), contentSortKey(b, index))
    }
}

/** [base] first; items it finds equal go by the field at [index], descending. */
open class PrimaryDescendingComparator(val base: Comparator<Content>, val index: Int) : Comparator<Content> {
    override fun compare(a: Content, b: Content): Int {
        val first = base.compare(a, b)
        return if (first != 0) first else compareValues(contentSortKey(b, index), contentSortKey(a, index))
    }
}

/** The second sort state's ascending step: applied after every step of the first state. */
class SecondaryAscendingComparator(base: Comparator<Content>, index: Int) : PrimaryAscendingComparator(base, index)

/** The second sort state's descending step: applied after every step of the first state. */
class SecondaryDescendingComparator(base: Comparator<Content>, index: Int) : PrimaryDescendingComparator(base, index)
