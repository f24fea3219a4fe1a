package com.quadatro.orgovik.features.user.presentation.view

import com.quadatro.core.data.model.Location
import kotlin.text.j_2

/**
 * Orders locations by title using compareValues, after passing each title through j_2.q0.
 */
class HouseTitleComparator : Comparator<Location> {
    override fun compare(
        item01: Location,
        item02: Location
    ): Int {
        return compareValues(
            j_2.q0(item01.title),
            j_2.q0(item02.title)
        )
    }
}
