package combine

import io.reactivex.functions.BiFunction

/** Combiners that join a pair with a second stream's value. */
object PairCombiners {
    /** The pair's first part with the map points loaded for it (the points replace the local markers). */
    @JvmField
    val pointsWithPair: BiFunction<Pair<*, *>, List<*>, Pair<Any?, List<*>>> =
        BiFunction { pair, points -> Pair(pair.first, points) }
}
