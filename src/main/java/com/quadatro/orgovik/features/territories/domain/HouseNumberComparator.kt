/*
 * Sorts Location items by the integer their house title begins with, so a title "12a" gives 12 and
 * sorts after "9".
 */
package com.quadatro.orgovik.features.territories.domain

import com.quadatro.core.data.model.Location

// Orders houses by the number their title starts with.
class HouseNumberComparator<T>: Comparator<T>{
    override fun compare(o1: T, o2: T): Int {
        val k1: Int? = (o1 as Location).run {
            if (type == Location.Type.HOUSE) title.orEmpty().takeWhile {
                it.isDigit()
            }.toIntOrNull()
            else null
        }
        val k2: Int? = (o2 as Location).run {
            if (type == Location.Type.HOUSE) title.orEmpty().takeWhile { it.isDigit() }.toIntOrNull()
            else null
        }

        // Null keys, from non-house items or titles without leading digits, sort before every
        // number.
        return compareValues(k1, k2)
    }
}
