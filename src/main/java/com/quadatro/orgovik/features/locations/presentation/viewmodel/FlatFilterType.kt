package com.quadatro.orgovik.features.locations.presentation.viewmodel

/** Which flats the address list shows (popup entries 1 to 5 of LocationsFragment). */
enum class FlatFilterType {
    ALL,
    AVAILABLE_FOR_ME,
    NOT_PASSED,
    PASSED_BY_ME,
    PASSED_BY_SOMEONE
}
