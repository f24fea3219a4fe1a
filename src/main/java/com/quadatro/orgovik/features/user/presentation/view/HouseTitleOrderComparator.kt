package com.quadatro.orgovik.features.user.presentation.view

import com.quadatro.core.data.model.Location
import kotlin.text.j_2

/**
 * Performs the same comparison as HouseTitleComparator. HouseListCallback relies on both producing
 * the same order.
 */
class HouseTitleOrderComparator : Comparator<Location> {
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
