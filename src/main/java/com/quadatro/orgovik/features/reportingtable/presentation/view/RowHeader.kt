package com.quadatro.orgovik.features.reportingtable.presentation.view

import com.quadatro.core.data.model.VoterUI
import com.quadatro.orgovik.R

/**
 * sortIndex is the only mutable field and stays null until it is assigned.
 */
data class RowHeader(
    val voter: VoterUI?, val title: String, val backgroundColor: Int = R.color.accent,
    val textColor: Int = R.color.accent, val type: RowHeaderType, var sortIndex: Int? = null
) {
    /** The row's voter, under the name the table's search reads it by. */
    val column: VoterUI? get() = voter
}
