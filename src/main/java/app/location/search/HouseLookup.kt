/*
 * Maps the locations found at one level into a house search under the first of them, storing that
 * parent in result for later steps.
 */
package app.location.search

import com.quadatro.core.data.model.Location
import kotlin.jvm.internal.Ref
import strings.StringDecoder
import io.reactivex.SingleSource
import io.reactivex.functions.Function

class HouseLookup(
  val repositories: Repositories,
  val query: String,
  val result: Ref.ObjectRef<Location>,
) : Function<List<Location>, SingleSource<List<Location>>> {
  /**
   * An empty input list throws before any search starts.
   */
  override fun apply(it: List<Location>): SingleSource<List<Location>> {
    return repositories.locations.searchLocationsInParent(
      query,
      Location.Type.HOUSE,
      (it.getOrNull(0)?.also { result.element = it }?.id
        ?: throw Exception(StringDecoder.decode(-1555580000332751L)))
    )
  }
}
