/*
 * Converts the server's point DTOs for one location into GeoPoint rows, inserts them all in one
 * Room transaction and then completes. Entries in the constructor's list that are not GeoPointDto
 * are dropped.
 */
package com.quadatro.orgovik.features.territories.domain

import java.lang.Runnable
import com.quadatro.core.data.model.GeoPoint
import com.quadatro.core.data.model.GeoPointDto
import io.reactivex.CompletableEmitter
import io.reactivex.CompletableOnSubscribe

class GeoPointSaveCompletable(val interactor: TreeInterractor, dtos: List<*>, val locationId: Long) : CompletableOnSubscribe {
    /** The server's points of the location (the fetch hands them on as an untyped list). */
    val dtos: List<GeoPointDto> = dtos.filterIsInstance<GeoPointDto>()

    override fun subscribe(emitter: CompletableEmitter) {
        val repository = interactor.geoPointRepository
        // Categories are replaced by their parents and gathered into a set, which removes repeats.
        // A null category list gives an empty set.
        val geoPoints = dtos.map {
            GeoPoint(
                it.id,
                locationId,
                (it.categories?.map { category -> category.parent } ?: listOf()).toSet(),
                it.type,
                it.name,
                it.owner,
                it.format,
                it.volume,
                it.description,
                it.indoor,
                it.point,
                it.pictures?.toMutableList()
            )
        }
        // Inside runInTransaction the insert is all-or-nothing: if it throws, none of the points
        // are written.
        repository.database.runInTransaction(Runnable { repository.database.geoPointDao().insert(*geoPoints.toTypedArray()) })
        // onComplete is reached only after the transaction succeeds.
        emitter.onComplete()
    }
}
