/*
 * Resolves four location names into Location objects, each searched inside the level above: the
 * municipality by type, then the town within the municipality's id, then the settlement and the
 * area through the lookup steps. Each step is an RxJava function in a flatMap chain. The steps
 * record the level they resolved in a Ref holder shared for one call. LocationsCombiner then reads
 * all four holders to build one Locations value. getTowns separately lists every TOWN location as
 * a one-shot Flowable.
 */
package app.locations

import app.location.search.StreetOrHouseLookup
import app.location.search.TownOrStreetLookup
import com.quadatro.core.data.model.Location
import com.quadatro.orgovik.features.locations.data.LocationsRepository
import com.quadatro.orgovik.features.supporters.data.SupRepository
import com.quadatro.orgovik.features.user.data.UserRepository
import io.reactivex.Flowable
import io.reactivex.Single
import kotlin.jvm.internal.Ref

class LocationHierarchyLoader(
        val userRepository: UserRepository,
        val locationsRepository: LocationsRepository,
        val supRepository: SupRepository
) {

    /**
     * Every field is non-null, so a value only exists once all four levels have been stored in
     * their Refs.
     */
    data class Locations(
            val municipality: Location,
            val town: Location,
            val settlement: Location,
            val area: Location)

    fun loadLocations(municipality: String, town: String, settlement: String, area: String): Single<Locations> {
        /**
         * These holders live for one call and are written as side effects by the chain's steps. A
         * second subscription to the returned Single reruns the searches and overwrites them.
         */
        val municipalityRef = Ref.ObjectRef<Location>()
        val townRef = Ref.ObjectRef<Location>()
        val settlementRef = Ref.ObjectRef<Location>()
        val areaRef = Ref.ObjectRef<Location>()
        /**
         * Nothing runs until the Single is subscribed. An empty municipality or area result makes
         * its step throw, which fails the Single.
         */
        val locations: Single<Locations> = locationsRepository
                .searchLocations(municipality, Location.Type.MUNICIPALITY)
                .flatMap(TownIdResolver(this, town, municipalityRef))
                .flatMap(TownOrStreetLookup(this, settlement, townRef,1))
                .flatMap(StreetOrHouseLookup(this, area, settlementRef, 1))
                .flatMap(LocationsCombiner(municipalityRef, townRef, settlementRef, areaRef))
        return locations
    }

    /** The towns source the voter card reads (this loader). */
    val townRepository: LocationHierarchyLoader get() = this

    /** All TOWN locations, once. */
    fun getTowns(): Flowable<List<Location>> = locationsRepository.getLocationsByType(Location.Type.TOWN).toFlowable()
}
