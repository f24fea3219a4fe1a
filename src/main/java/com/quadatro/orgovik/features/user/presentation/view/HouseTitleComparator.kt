package com.quadatro.orgovik.features.user.presentation.view

import com.quadatro.core.data.model.Location

/**
 * Orders locations by title using compareValues, after trimming each title.
 */
class HouseTitleComparator : Comparator<Location> {
    override fun compare(
        item01: Location,
        item02: Location
    ): Int {
        return compareValues(
            item01.title?.trim(),
            item02.title?.trim()
        )
    }
}
