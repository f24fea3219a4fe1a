package com.quadatro.orgovik.features.polls.presentation.view.adapters

import kotlin.math.abs

// Orders voters by the absolute value of their id
class VoterIdComparator :
    java.util.Comparator<com.quadatro.core.data.model.VoterUI> {

    override fun compare(o1: com.quadatro.core.data.model.VoterUI?, o2: com.quadatro.core.data.model.VoterUI?): Int {
        // Ids 3 and -3 compare equal; null voters throw.
        return compareValues(abs(o1!!.id), abs(o2!!.id))
    }
}
