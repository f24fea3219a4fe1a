/*
 * Moves a location search down one level under the first result it receives: towns when kind is 0,
 * streets for any other kind, with result holding that parent.
 */
package app.location.search

import app.locations.LocationHierarchyLoader
import com.quadatro.core.data.model.Location
import kotlin.jvm.internal.Ref
import strings.StringDecoder
import io.reactivex.SingleSource
import io.reactivex.functions.Function

// Takes the first match as the parent and searches its children; kind 0 runs on Repositories, any other kind on LocationHierarchyLoader.
class TownOrStreetLookup(
  val source: Any,
  val query: String,
  val result: Ref.ObjectRef<Location>,
  val kind: Int,
) : Function<List<Location>, SingleSource<List<Location>>> {
  override fun apply(it: List<Location>): SingleSource<List<Location>> {
    return when (kind) {
      0 -> {
        val repositories = source as Repositories
        repositories.locations.searchLocationsInParent(
          query,
          Location.Type.TOWN,
          (it.getOrNull(0)?.also { result.element = it }?.id
            ?: throw Exception(StringDecoder.decode(-1555141913668559L)))
        )
      }
      else -> {
        // Here source must be a LocationHierarchyLoader; a Repositories passed with kind 1, for
        // example, reaches this cast and throws ClassCastException.
        val loader = source as LocationHierarchyLoader
        loader.locationsRepository.searchLocationsInParent(
          query,
          Location.Type.STREET,
          (it.getOrNull(0)?.also { result.element = it }?.id
            ?: throw Exception(StringDecoder.decode(-1862223485397967L)))
        )
      }
    }
  }
}
