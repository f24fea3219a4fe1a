package com.quadatro.orgovik.features.polls.presentation.viewmodel

import com.quadatro.core.data.DataRepository
import com.quadatro.core.data.model.GeoPointUI
import com.quadatro.orgovik.features.media.data.MediaRepository
import com.quadatro.orgovik.features.territories.data.GeoPointRepository

class GeoPointPollViewModel(
    private val dataRepository: DataRepository,
    private val geoPointRepository: GeoPointRepository,
    private val mediaRepository: MediaRepository
) : BasePollViewModel<GeoPointUI>(mediaRepository) {

    /**
     * Starts at -1 before any geo point id is assigned, so that value stands for no selection.
     */
    var selectedGeoPointId: Long = -1

}
