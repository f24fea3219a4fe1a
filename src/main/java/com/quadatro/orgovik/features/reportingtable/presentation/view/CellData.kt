package com.quadatro.orgovik.features.reportingtable.presentation.view

import com.quadatro.core.data.model.VoterUI

/**
 * Badge and level are mutable, so a cell can change after creation.
 */
data class CellData(
    val columnId: String,
    val text: String,
    val voter: VoterUI? = null,
    var badge: Int? = null,
    var level: Int = 0
) {
    /** The cell's row among the rows shown now (the search filters them). */
    var rowIndex: Int = 0
}
