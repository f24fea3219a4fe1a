package zippers

import com.quadatro.core.data.model.Location
import io.reactivex.functions.BiFunction

/** Zippers for location lists read from two sources. */
object LocationZippers {

    /**
     * The stored locations joined with the fetched ones: a fetched location replaces the stored
     * one of the same id, stored ones the fetch lacks stay, in stored order then fetched order.
     */
    @JvmField
    val MERGE = BiFunction<List<Location>, List<Location>, List<Location>> { stored, fetched ->
        val byId = LinkedHashMap<Long, Location>()
        stored.forEach { byId[it.id] = it }
        fetched.forEach { byId[it.id] = it }
        byId.values.toList()
    }
}
