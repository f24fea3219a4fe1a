/*
 * Second step of the location chain. It keeps the first municipality match in the shared Ref and
 * searches for the named town inside it, using that match's id as the parent.
 */
package app.locations

import strings.StringDecoder
import com.quadatro.core.data.model.Location
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import kotlin.jvm.internal.Ref

class TownIdResolver(private val locations: LocationHierarchyLoader,
                     private val townName: String,
                     private val locationRef: Ref.ObjectRef<Location>)
    : Function<List<Location>, SingleSource<List<Location>>> {

    override fun apply(t: List<Location>): SingleSource<List<Location>> {
        // An empty municipality list throws with a decoded message, failing the Single before any
        // town search is made.
        val townId = t.getOrNull(0)?.let { location ->
            locationRef.element = location
            location.id
        } ?: throw Exception(StringDecoder.decode(-1861991557163983L))
        return locations.locationsRepository.searchLocationsInParent(townName, Location.Type.TOWN, townId)
    }
}
