package app.sorting

/** Entries shown in a set order. */
class OrderedEntries {

    /** An entry with its place in the order (smaller first). */
    interface SortableEntry {
        val order: Int
    }
}
