/*
 * Loads the current user's locations once, at construction, and publishes them through
 * locationsSubject. filterAddresses builds searchable address entries from the flats of houses and
 * the geo points of all locations. It labels each entry with its chain of parent locations and
 * keeps those matching every query word. collectParentChain walks parent links in a flat location
 * list and feeds both label builders. The load subscription is held in disposables until finalize
 * disposes it.
 */
package com.quadatro.orgovik.features.analitycs.domain

import com.quadatro.core.data.DataMapper
import com.quadatro.core.data.DataRepository
import com.quadatro.core.data.EntityMapper
import com.quadatro.core.data.MultiActionHandler
import com.quadatro.core.data.model.Location
import com.quadatro.orgovik.features.global.data.WorkTrackerRepository
import com.quadatro.orgovik.features.locations.data.LocationsLoader
import com.quadatro.orgovik.features.territories.data.GeoPointRepository
import com.quadatro.orgovik.features.user.data.UserRepository
import com.quadatro.orgovik.system.extensions.subscribeMaybeAndTrace
import com.yandex.mapkit.geometry.Point
import app.calendar.mapping.VoterRepository
import java.util.Locale

class AnalyticsInteractor(
    val appSettings: VoterRepository,
    val workTracker: WorkTrackerRepository,
    val locationRepository: LocationsLoader,
    val userRepository: UserRepository,
    val dataRepository: DataRepository,
    val geoPointRepository: GeoPointRepository
) {
    /**
     * Holds the init load subscription so that finalize can cancel it.
     */
    val disposables : io.reactivex.disposables.CompositeDisposable = io.reactivex.disposables.CompositeDisposable()
    /**
     * Emits nothing until the init load succeeds; on error the stack trace is printed and the
     * subject stays empty. Late subscribers receive the last published list.
     */
    val locationsSubject = io.reactivex.subjects.BehaviorSubject.create<List<Location>>()

    /** The loader of the user's locations, under the name the mapping steps read it by. */
    val locationsRepository: LocationsLoader get() = locationRepository

    /**
     * Static, so the interactor whose repositories it reads is passed in explicitly.
     */
    companion object {
        // Builds the addresses of flats and geo points and keeps those containing every word of the query.
        @JvmStatic
        fun filterAddresses(query: String, interactor: AnalyticsInteractor, locations: List<Location>): List<AddressUI> {
            // Lowercased with the default locale, like the addresses at the end, so matching
            // ignores case.
            val query = query.lowercase(Locale.getDefault()).split(strings.StringDecoder.decode(-1587148009958351L))

            // Only HOUSE locations contribute flats; geo points come from every location.
            val houses = locations.filter { it.type == Location.Type.HOUSE }

            val flats = houses.flatMap {
                // Blocks on a database query for each house; firstOrError makes blockingGet throw
                // if the query completes without emitting.
                interactor.dataRepository.database.flatDao().getByHouse(it.id).firstOrError().map(EntityMapper.FLATS).blockingGet() as List<com.quadatro.core.data.model.surveySubjects.Flat>
            }

            // Blocks once per location, so the cost grows with the number of locations.
            val geoPoints = locations.flatMap {
                interactor.geoPointRepository.getByLocation(it.id).blockingGet()
            }

            // Builds each label from the house and its ancestors, skips ROOT and appends the flat
            // number. A flat without a locationId, or whose house is not in the list, gets a fixed
            // fallback label.
            val flatResults = flats.map { flat ->
                val fullName = flat.locationId
                    ?.let { locationId ->
                        val house = locations.find { it.id == locationId } ?: return@let strings.StringDecoder.decode(-1585795095260111L)

                        val chain = mutableListOf(house)

                        interactor.collectParentChain(locationId, chain, locations)
                        // Sorting is skipped for a lone house. Ancestors arrive nearest first and
                        // are reordered by the type comparator.
                        if (chain.size > 1) chain.sortWith(LocationTypeComparator<Location>())

                        return@let "${
                            chain
                                .filter { it.type != Location.Type.ROOT }
                                .joinToString(strings.StringDecoder.decode(-1585799390227407L)) { it.toString() }
                        }${strings.StringDecoder.decode(-1585812275129295L)}${flat.number}"
                    }
                    ?: strings.StringDecoder.decode(-1585790800292815L)

                // Flats carry no map point.
                AddressUI(
                    fullName,
                    AddressUI.Type.FLAT,
                    null
                )
            }

            val geoPointResults = geoPoints.map { point ->
                val location = locations.find { it.id == point.locationId }
                // A geo point whose location is missing from the list gets a fixed fallback label.
                val name = if (location == null) strings.StringDecoder.decode(-1585842339900367L) else {
                    val chain = mutableListOf(location)

                    interactor.collectParentChain(point.locationId, chain, locations)
                    // Geo point labels sort with LocationOrderComparator, while flat labels use
                    // LocationTypeComparator.
                    if (chain.size > 1) chain.sortWith(LocationOrderComparator<Location>())

                    "${
                        chain
                            .filter { it.type != Location.Type.ROOT }
                            .joinToString(strings.StringDecoder.decode(-1585846634867663L)) { it.toString() }
                    }${strings.StringDecoder.decode(-1585859519769551L)}${point.name}"
                }

                // The map point is built only when the geo point has coordinates; otherwise it is
                // null.
                return@map AddressUI(
                    name,
                    AddressUI.Type.GEOPOINT,
                    point.point?.let { p -> Point(p.lat, p.lon)}
                )
            }

            // Every query token must occur as a substring. For example, the tokens "len" and "5"
            // both match an address containing "Lenina" and "5".
            return (flatResults + geoPointResults).filter { el ->
                query.isEmpty() || query.all { item -> el.address.lowercase(Locale.getDefault()).contains(item) }
            }
        }
    }

    /**
     * take(1) loads locations for the first user emission only. Work runs on the io scheduler and
     * the result is delivered on the main thread.
     */
    init {
        disposables.add(
            (
                userRepository
                    .getUser()
                    .take(1)
                    .flatMapSingle(MultiActionHandler(this, 2) as io.reactivex.functions.Function<Any?, io.reactivex.SingleSource<List<Location>>>)
            ).toList()
                .map(DataMapper.LOCATIONS)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeMaybeAndTrace(
                    onError = {
                        it.printStackTrace()
                    },
                    onSuccess = { subscribedLocations ->
                        locationsSubject.onNext(subscribedLocations as List<Location>)
                    }
                ))
    }

    // Appends the ancestors of the given location to the collector, nearest first.
    fun collectParentChain(
        locationId: Long,
        collector: MutableList<Location>,
        locations: List<Location>
    ) {
        // Recursion stops when the current location, its parent id or the parent itself is
        // missing. For parents 3→2→1, a collector holding [3] becomes [3, 2, 1]. A parent cycle
        // would never end.
        val current = locations.find { it.id == locationId } ?: return
        val parentId = current.parent ?: return
        val parentLocation = locations.find { it.id == parentId } ?: return

        collector.add(parentLocation)
        collectParentChain(parentId, collector, locations)
    }

    fun finalize() {
        // Cancels the load if it is still running, so its result never reaches the subject.
        disposables.dispose()
    }
}
