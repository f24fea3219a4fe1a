/*
 * Ends a location search chain: keeps the last search's first result as the place and packs the
 * four refs into one Locations value inside a SingleJust.
 */
package app.location.search

import app.locations.LocationHierarchyLoader
import com.quadatro.core.data.model.Location
import io.reactivex.internal.operators.single.SingleJust
import kotlin.jvm.internal.Ref
import strings.StringDecoder
import io.reactivex.functions.Function

class LocationsZipper(
  val townRef: Ref.ObjectRef<Location>,
  val streetRef: Ref.ObjectRef<Location>,
  val houseRef: Ref.ObjectRef<Location>,
  val placeRef: Ref.ObjectRef<Location>,
) : Function<List<Location>, Any?> {
  override fun apply(it: List<Location>): Any? {
    // The last level must resolve to a location with an id before the four levels are bundled.
    it.getOrNull(0)?.also { placeRef.element = it }?.id
      ?: throw Exception(StringDecoder.decode(-1555953662487503L))
    // Each !! throws NullPointerException if its ref was never filled, so the town, street and
    // house steps must run first.
    val locations = LocationHierarchyLoader.Locations(
      townRef.element!!,
      streetRef.element!!,
      houseRef.element!!,
      placeRef.element!!
    )
    return SingleJust(locations)
  }
}
