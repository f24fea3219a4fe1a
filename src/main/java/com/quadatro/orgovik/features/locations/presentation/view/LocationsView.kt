package com.quadatro.orgovik.features.locations.presentation.view

/**
 * A flat-grid popup the locations screen has to show again (PollRetryAction): the house it was
 * opened for and the grid position.
 */
interface LocationsView {
    val locationId: Long
    val position: Int
}
