/*
 * Compares entries in one of two modes fixed at construction. Mode 0 orders sortable entries by
 * their order number. Any other mode orders geographic category tree objects by the digits at the
 * start of their titles, read after a text replacement. Two shared instances cover both modes.
 */
package app.sorting

import com.quadatro.core.data.model.TreeObjects.GeoCategoriesTreeObj
import strings.StringDecoder

class CategoryComparator(@JvmField val kind: Int) : Comparator<Any> {

    override fun compare(o1: Any, o2: Any): Int {
        when (kind) {
            0 -> {
                val a = o1 as OrderedEntries.SortableEntry
                val b = o2 as OrderedEntries.SortableEntry
                // The difference gives a negative, zero or positive result; orders 3 and 5 give
                // -2, so a comes first.
                return a.order - b.order
            }
            else -> {
                val a = o1 as GeoCategoriesTreeObj
                val b = o2 as GeoCategoriesTreeObj
                // Replaces one decoded text with another, then keeps only the leading digits. A
                // title starting with a letter yields an empty string, and a null title yields
                // null.
                val aStartAt: String? = a.title
                    ?.replace(StringDecoder.decode(-1755064051362767L), StringDecoder.decode(-1755085526199247L))
                    ?.takeWhile(Char::isDigit)
                val bStartAt: String? = b.title
                    ?.replace(StringDecoder.decode(-1755308864498639L), StringDecoder.decode(-1755330339335119L))
                    ?.takeWhile(Char::isDigit)

                // Cases turn on whether each prefix equals a decoded marker. If neither matches,
                // they compare as numbers, with a null second prefix counted as 0. If only the
                // second matches, a sorts first; if only the first matches, b sorts first;
                // otherwise they are equal.
                return when {
                    aStartAt != StringDecoder.decode(-1755553677634511L) && bStartAt != StringDecoder.decode(-1755557972601807L) ->
                        if (aStartAt != null) aStartAt.toInt().compareTo(bStartAt?.toInt() ?: 0) else 0
                    aStartAt != StringDecoder.decode(-1755562267569103L) && bStartAt == StringDecoder.decode(-1755566562536399L) -> -1
                    aStartAt == StringDecoder.decode(-1755570857503695L) && bStartAt != StringDecoder.decode(-1755575152470991L) -> 1
                    else -> 0
                }
            }
        }
    }

    companion object {
        @JvmField
        val orderComparator = CategoryComparator(0)

        @JvmField
        val titleComparator = CategoryComparator(1)
    }
}
