/*
 * Checks whether the location has any local flats for the current task. Only if none are found
 * does it run syncFlats to completion, then it completes.
 */
package com.quadatro.orgovik.features.locations.presentation.viewmodel

import io.reactivex.CompletableEmitter
import io.reactivex.CompletableOnSubscribe

/**
 * Синхронизирует данные локации, если локально для неё ничего нет. */
class LoadTreeOnSubscribe(private val viewModel: LocationsViewModel,
                          private val locationId: Long,
                          private val recursive: Boolean
) : CompletableOnSubscribe {

    override fun subscribe(emitter: CompletableEmitter) {
        // blockingFirst holds the subscribing thread until the watch emits its first list.
        val flats = viewModel.dataRepository.watchFlatsForHouse(viewModel.taskId, locationId).blockingFirst()
        if (flats.isEmpty()) {
            viewModel.syncFlats(locationId, recursive).blockingAwait()
        }
        // An error thrown by either blocking call leaves subscribe early; Completable.create
        // reports it as onError, so onComplete is never reached.
        emitter.onComplete()
    }

}
