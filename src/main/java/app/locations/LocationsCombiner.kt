/*
 * Last step of the location chain. It takes the area search results, stores the first one as the
 * area and packs the four collected levels into a single Locations value.
 */
package app.locations

import strings.StringDecoder
import com.quadatro.core.data.model.Location
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import kotlin.jvm.internal.Ref

class LocationsCombiner(private val municipalityRef: Ref.ObjectRef<Location>,
                        private val townRef: Ref.ObjectRef<Location>,
                        private val settlementRef: Ref.ObjectRef<Location>,
                        private val areaRef: Ref.ObjectRef<Location>)
    : Function<List<Location>, SingleSource<LocationHierarchyLoader.Locations>> {

    override fun apply(t: List<Location>): SingleSource<LocationHierarchyLoader.Locations> {
         // An empty list throws an Exception with a decoded message, which fails the Single. Only
         // the let's value is checked, so the id serves as a non-null marker.
         t.getOrNull(0)?.let { location ->
            areaRef.element = location
            location.id
        } ?: throw Exception(StringDecoder.decode(-1862803305982927L))

        // Each !! throws NullPointerException if an earlier step left its Ref unset.
        return Single.just(LocationHierarchyLoader.Locations(
                municipality = municipalityRef.element!!, town = townRef.element!!, settlement = settlementRef.element!!, area = areaRef.element!!))
    }
}
