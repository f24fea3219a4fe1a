package combiners

import com.quadatro.orgovik.features.locations.domain.TaskLocationsInteractor
import io.reactivex.functions.BiFunction

/** Combiners that keep no state (held with TaskLocationsInteractor). */
object StatelessCombiners {

    /** The (category tree, ...) pair with the task's geo points attached to every category. */
    @JvmField
    val pairWithPoints = BiFunction<Pair<*, *>, List<*>, Pair<*, *>> { pair, points ->
        TaskLocationsInteractor.attachGeoPointsToCategories(pair, points)
    }
}
