/*
 * Same ordering as HouseComparatorFirst: compareValues on q0() of each Location title, with any
 * non-Location item throwing ClassCastException.
 */
package com.quadatro.orgovik.features.votercard.presentation.view

import com.quadatro.core.data.model.Location

class HouseComparatorSecond<T> : Comparator<T> {
    override fun compare(a: T, b: T): Int = compareValues((a as Location).title.q0(), (b as Location).title.q0())
}
