package mergers

import com.quadatro.core.data.model.Location
import io.reactivex.functions.BiFunction

/** Mergers of location lists read by two queries. */
object LocationMergers {

    /** The parents followed by the children, each location once (the first read wins). */
    @JvmField
    val parentsWithChildren = BiFunction<List<Location>, List<Location>, List<Location>> { parents, children ->
        (parents + children).distinctBy { it.id }
    }
}
