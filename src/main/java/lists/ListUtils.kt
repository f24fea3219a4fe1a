package lists

object ListUtils {
    /** The array's elements as a fixed-size list, in order. */
    @JvmStatic
    fun <T> asList(items: Array<T>): List<T> = items.asList()
}
