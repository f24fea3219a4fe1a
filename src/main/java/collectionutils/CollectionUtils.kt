package collectionutils

/** A read-only list of the given items, in order. */
fun <T> listOfItems(vararg items: T): List<T> = items.toList()

/** A new ArrayList of the given items, in order (what Intent's parcelable list extras take). */
fun <T> arrayListOfItems(vararg items: T): ArrayList<T> = arrayListOf(*items)
