package combiners

import io.reactivex.functions.BiFunction

/** The zippers the core dispatchers join two stored/loaded results with. */
object Combiners {

    /** The chunk inserted into the locations table and the one stored in the cache: the stored one goes on. */
    @JvmField
    val LOADER_ZIPPER = BiFunction<Any, Any, Any> { _, stored -> stored }

    /** The given list and the one read back: both go on, as a pair. */
    @JvmField
    val INTERACTOR_ZIPPER = BiFunction<Any, Any, Any> { given, read -> Pair(given, read) }

    /** The organizations inserted and those updated: the inserted result goes on. */
    @JvmField
    val ORGANIZATIONS_ZIPPER = BiFunction<Any, Any, Any> { inserted, _ -> inserted }
}
