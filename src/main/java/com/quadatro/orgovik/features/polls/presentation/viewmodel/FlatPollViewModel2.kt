package com.quadatro.orgovik.features.polls.presentation.viewmodel

import android.annotation.SuppressLint
import com.quadatro.core.data.DataRepository
import com.quadatro.core.data.mapper.ChangesMapper
import com.quadatro.core.data.model.FlatUI
import com.quadatro.core.data.model.LocationNodeUI
import com.quadatro.orgovik.features.media.data.MediaRepository
import com.quadatro.orgovik.workers.UploadWorker
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import location.LocationRepository

/**
 * PollViewModelFactory builds this for kind 0, passing the location repository it was given.
 */
class FlatPollViewModel2(
    val dataRepository: DataRepository,
    private val mediaRepository: MediaRepository,
    val locationRepository: LocationRepository,
) : BasePollViewModel<LocationNodeUI>(mediaRepository) {
    val flatsSubject = io.reactivex.subjects.BehaviorSubject.create<List<FlatUI>>()

    /** Where the node's flats come from. */
    val flatsRepository: DataRepository
        get() = dataRepository

    /** Stores [flat]'s answers as its poll of the task. */
    fun saveFlat(flat: FlatUI): Completable =
        dataRepository.persistFlatPoll(task.id, flat.id, ChangesMapper.toFlatPollChanges(listOf(flat)))

    /**
     * Stores the node's answers, uploads the media they name, then runs [release] (the flats'
     * saves); [onComplete] runs once all of it is stored. Without a node only [onComplete] runs.
     */
    @SuppressLint("CheckResult")
    fun saveSubject(release: () -> Completable, onComplete: () -> Unit) {
        val node = subjectHolder.value ?: return onComplete()
        Completable.fromAction { locationRepository.savePoll(node) }
            .andThen(mediaRepository.uploadAllFiles())
            .andThen(Completable.defer(release))
            .subscribeOn(Schedulers.io())
            .subscribe({
                UploadWorker.requestUpload()
                onComplete()
            }, { error -> helpers.printError(-1504744767417295L, error) })
    }
}
