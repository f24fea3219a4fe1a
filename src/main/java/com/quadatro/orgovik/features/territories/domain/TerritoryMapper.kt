/*
 * Rx mapping function whose behaviour is picked by kind: it casts its input to the type that
 * branch expects and returns an unsubscribed Single or Completable built from the interactor's
 * locations repository, not a plain value. A mismatch between kind and input type throws
 * ClassCastException when apply runs.
 */
package com.quadatro.orgovik.features.territories.domain

import com.quadatro.core.data.DispatchingCallback
import com.quadatro.core.data.model.GeoPoint
import com.quadatro.core.data.model.Location
import com.quadatro.core.data.model.LocationInfoDto
import com.quadatro.core.data.model.User
import com.quadatro.orgovik.features.locations.domain.MultiActionHandler
import app.analytics.functions.VoterFunctions
import io.reactivex.internal.operators.completable.CompletableCreate
import io.reactivex.internal.operators.single.SingleJust
import kotlin.Pair

class TerritoryMapper(val interractor: TreeInterractor, val kind: Int): io.reactivex.functions.Function<Any, Any> {
    override fun apply(t: Any): Any? {
        return when(kind){
            0 -> {
                t as Pair<List<Location>, List<GeoPoint>>
                // Zips the original pair with the parents of every location id plus every geo
                // point's location id; the two id lists are concatenated, so an id present in both
                // is requested twice.
                io.reactivex.Single.zip(
                    SingleJust(t),
                    interractor.locationsRepository.getParentsOfLocation(t.first.map { it.id } + t.second.map { it.locationId }),
                    VoterFunctions.DISTINCT_PAIR_LISTS
                )
            }
            1 -> {
                t as LocationInfoDto
                // MultiActionHandler with mode 4 becomes the Completable's subscribe logic, so
                // nothing runs until the caller subscribes.
                CompletableCreate(MultiActionHandler(interractor, t, 4))
            }
            else -> {
                // Any kind other than 0 or 1 treats the input as a User; zip emits only after all
                // three queries for the same location ids succeed, and one error fails the whole
                // Single.
                t as User
                io.reactivex.Single.zip(
                    interractor.locationsRepository.getParentsOfLocation(t.locations),
                    interractor.locationsRepository.getLocations(t.locations),
                    interractor.locationsRepository.getGeoPoints(t.locations),
                    DispatchingCallback(interractor, 4)
                )
            }
        }
    }
}
