/*
 * Handles a click on the producer column of one sort pane. It flips the producer order of that
 * pane's SortState and sets the other four columns to NONE, so only one column is sorted at a
 * time. Position 0 edits the pair's first state and position 1 its second.
 */
package com.quadatro.orgovik.features.tasklist.presentation.adapters

import android.view.View
import com.quadatro.orgovik.features.tasklist.data.SortType
import app.tasklist.filter.changeSortOrder as invertSortType

class ProducerSortListener(
    private val adapter: SortPageAdapter,
    private val position: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        val livData = adapter.sortLiveData.value
        // A null LiveData value skips the edits, and any position other than 0 or 1 changes
        // nothing.
        livData?.let {
            when (position) {
                0 -> {
                    livData.first.startDate = SortType.NONE
                    livData.first.endDate = SortType.NONE
                    livData.first.producer = livData.first.producer.invertSortType()
                    livData.first.taskStatus = SortType.NONE
                    livData.first.taskID = SortType.NONE
                }

                1 -> {
                    livData.second.startDate = SortType.NONE
                    livData.second.endDate = SortType.NONE
                    livData.second.producer = livData.second.producer.invertSortType()
                    livData.second.taskStatus = SortType.NONE
                    livData.second.taskID = SortType.NONE
                }
            }
        }
        // The pair is changed in place, and setting the same reference back still makes LiveData
        // notify its observers.
        adapter.sortLiveData.value = livData
    }
}
