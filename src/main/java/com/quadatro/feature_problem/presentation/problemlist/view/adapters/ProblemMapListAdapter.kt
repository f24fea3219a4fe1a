package com.quadatro.feature_problem.presentation.problemlist.view.adapters

import com.quadatro.core.system.base.baseAdapter.BaseSimpleAdapter
import com.quadatro.orgovik.R

/**
 * The problem map's bottom-sheet list (rvMapEvents): one problem row per item, in the same row
 * layout as the roll list. The list screen starts it with a fixed set of rows.
 */
class ProblemMapListAdapter : BaseSimpleAdapter<Int>() {
    init {
        items = (0 until 10).toList()
    }

    override fun getLayoutId(): Int = R.layout.item_problem
}
