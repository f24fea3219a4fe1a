/*
 * Orders locations by trimmed title, with null titles first. HouseListCallback relies on it
 * ordering exactly like HouseTitleComparator.
 */
package com.quadatro.orgovik.features.user.presentation.view

import com.quadatro.core.data.model.Location

class HouseTitleOrderComparator : Comparator<Location> {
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
