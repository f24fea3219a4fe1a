/*
 * Maps values in one of two ways, chosen by mode. Mode 0 loads, in chunks, the data for the ids of
 * the geo points in a pair and appends it to the pair's first collection. Any other mode either
 * turns availability checks off for high-level locations or loads the user's territory data, and
 * returns a Completable in both cases.
 */
package com.quadatro.orgovik.features.territories.domain

import com.quadatro.core.data.DispatchingCallback
import com.quadatro.core.data.GeoMapper
import com.quadatro.core.data.model.GeoPoint
import com.quadatro.core.data.model.Location
import io.reactivex.internal.operators.flowable.FlowableFromIterable
import io.reactivex.Single
import io.reactivex.functions.Function

class GeoPointAvailabilityFunction(val interactor: TreeInterractor, val mode: Int) : Function<Any?, Any?> {
    override fun apply(value: Any): Any? {
        when (mode) {
            0 -> {
                val pair = value as Pair<*, *>
                val repository = interactor.locationsRepository
                val ids = (pair.second as Iterable<GeoPoint>).map { it.id }
                // идентификаторы запрашиваются частями по 999
                val chunks = ids.chunked(999)
                val flowable = FlowableFromIterable(chunks).flatMapSingle { DispatchingCallback(repository, 2).apply(it) as Single<Any> }
                val single = flowable.toList().map(GeoMapper.flattenLists)
                // blockingGet waits on the calling thread until every chunk query has finished, so
                // this mapper blocks the thread it runs on.
                val loaded = single.blockingGet() as List<*>
                // The second member is kept, so the original geo points still travel with the
                // result.
                return Pair((pair.first as Collection<*>) + loaded, pair.second)
            }
            else -> {
                val locations = value as List<Location>
                // Any federal district or region sets skipAvailabilityCheck and pushes empty lists
                // to both subjects, and an already completed Completable is returned.
                if (locations.any { it.type == Location.Type.FEDERAL_DISTRICT || it.type == Location.Type.REGION }) {
                    interactor.skipAvailabilityCheck = true
                    interactor.userAvailableTreeSubject.onNext(emptyList())
                    interactor.geoPointAvailableSubject.onNext(emptyList())
                    return io.reactivex.Completable.complete()
                }
                // Only the first emitted user is taken. toList().ignoreElement() completes once
                // that mapping finishes and discards its value.
                val flowable = interactor.userRepository.user.take(1L).flatMapSingle { TerritoryMapper(interactor, 2).apply(it) as Single<Any> }
                return flowable.toList().ignoreElement()
            }
        }
    }
}
