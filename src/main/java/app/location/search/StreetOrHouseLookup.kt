/*
 * Turns one level's search results into a search one level down under the first result: streets
 * when kind is 0, houses otherwise, with result keeping that parent.
 */
package app.location.search

import app.locations.LocationHierarchyLoader
import com.quadatro.core.data.model.Location
import kotlin.jvm.internal.Ref
import strings.StringDecoder
import io.reactivex.SingleSource
import io.reactivex.functions.Function

// Takes the first match as the parent and searches its children; kind 0 runs on Repositories, any other kind on LocationHierarchyLoader.
class StreetOrHouseLookup(
  val source: Any,
  val query: String,
  val result: Ref.ObjectRef<Location>,
  val kind: Int,
) : Function<List<Location>, SingleSource<List<Location>>> {
  override fun apply(it: List<Location>): SingleSource<List<Location>> {
    return when (kind) {
      0 -> {
        // source must match kind: passing a LocationHierarchyLoader with kind 0 fails this cast
        // with ClassCastException.
        val repositories = source as Repositories
        repositories.locations.searchLocationsInParent(
          query,
          Location.Type.STREET,
          (it.getOrNull(0)?.also { result.element = it }?.id
            ?: throw Exception(StringDecoder.decode(-1555373841902543L)))
        )
      }
      else -> {
        val loader = source as LocationHierarchyLoader
        loader.locationsRepository.searchLocationsInParent(
          query,
          Location.Type.HOUSE,
          (it.getOrNull(0)?.also { result.element = it }?.id
            ?: throw Exception(StringDecoder.decode(-1862429643828175L)))
        )
      }
    }
  }
}
