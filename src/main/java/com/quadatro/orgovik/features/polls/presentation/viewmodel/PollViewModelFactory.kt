/*
 * Builds one of two poll view models, picked by which public constructor was used. A
 * LocationRepository gives a FlatPollViewModel2, and a GeoPointRepository gives a
 * GeoPointPollViewModel. The extra repository is kept untyped and cast back when the model is
 * created.
 */
package com.quadatro.orgovik.features.polls.presentation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.quadatro.core.data.DataRepository
import com.quadatro.orgovik.features.media.data.MediaRepository
import com.quadatro.orgovik.features.territories.data.GeoPointRepository
import location.LocationRepository

/**
 * kind is 0 for the location constructor and 1 for the geo-point one.
 */
class PollViewModelFactory private constructor(
    private val kind: Int,
    private val dataRepository: DataRepository,
    private val mediaRepository: MediaRepository,
    private val extraRepository: Any
) : ViewModelProvider.Factory {
    constructor(
        dataRepository: DataRepository,
        mediaRepository: MediaRepository,
        locationRepository: LocationRepository
    ) : this(0, dataRepository, mediaRepository, locationRepository)

    constructor(
        dataRepository: DataRepository,
        geoPointRepository: GeoPointRepository,
        mediaRepository: MediaRepository
    ) : this(1, dataRepository, mediaRepository, geoPointRepository)

    /**
     * modelClass is not consulted, so the requested type must match the model that kind produces.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        when (kind) {
            0 -> FlatPollViewModel2(
                dataRepository = dataRepository,
                mediaRepository = mediaRepository,
                locationRepository = extraRepository as LocationRepository
            ) as T
            else -> GeoPointPollViewModel(
                dataRepository,
                extraRepository as GeoPointRepository,
                mediaRepository
            ) as T
        }
}
