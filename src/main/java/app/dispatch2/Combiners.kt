package app.dispatch2

import io.reactivex.functions.BiFunction

/** Zippers of a loaded page. */
object Combiners {

    /** A page's total row count with what its rows were mapped to. */
    @JvmField
    val countAndItems = BiFunction<Long?, Any, Pair<Long?, Any>> { count, items -> Pair(count, items) }
}
