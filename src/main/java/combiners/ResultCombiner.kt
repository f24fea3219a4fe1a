package combiners

import com.quadatro.core.data.model.GeoPoint
import com.quadatro.core.data.model.Location
import io.reactivex.functions.BiFunction

/** Combiners of the territory search: the locations found by title beside the geo points found by name. */
object ResultCombiner {

    /** Pairs the found locations with the found geo points (the tree is then built from both). */
    @JvmField
    val COMBINE_WITH_GEO_POINTS =
        BiFunction<List<Location>, List<GeoPoint>, Pair<List<Location>, List<GeoPoint>>> { locations, points ->
            locations to points
        }
}
