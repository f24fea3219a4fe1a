package com.quadatro.orgovik.features.locations.presentation.viewmodel

/** What the flat grid marks: nothing, each flat's poll status, or its changes not yet uploaded. */
enum class LocationsViewModelUIMode {
    DEFAULT,
    SHOW_FLAT_STATUS,
    SHOW_NON_UPLOADED_CHANGES
}
