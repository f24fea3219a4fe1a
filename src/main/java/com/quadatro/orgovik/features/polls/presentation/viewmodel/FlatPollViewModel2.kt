package com.quadatro.orgovik.features.polls.presentation.viewmodel

import com.quadatro.core.data.DataRepository
import com.quadatro.core.data.model.FlatUI
import com.quadatro.core.data.model.LocationNodeUI
import com.quadatro.orgovik.features.media.data.MediaRepository
import location.LocationRepository

/**
 * PollViewModelFactory builds this for kind 0, passing the location repository it was given.
 */
class FlatPollViewModel2(
    private val dataRepository: DataRepository,
    private val mediaRepository: MediaRepository,
    val locationRepository: LocationRepository,
) : BasePollViewModel<LocationNodeUI>(mediaRepository) {
    val flatsSubject = io.reactivex.subjects.BehaviorSubject.create<List<FlatUI>>()

}
