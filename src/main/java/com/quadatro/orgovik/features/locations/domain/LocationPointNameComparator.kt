package com.quadatro.orgovik.features.locations.domain

import com.quadatro.core.data.model.GeoPointUI

class LocationPointNameComparator<T> : Comparator<Any> {
    /**
     * Both arguments must be GeoPointUI, or the cast throws. The order comes from compareValues.
     */
    override fun compare(a: Any, b: Any): Int {
        val nameA = (a as GeoPointUI).name
        val nameB = (b as GeoPointUI).name
        return compareValues(nameA, nameB)
    }
}
