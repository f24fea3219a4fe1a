/*
 * Routes a click on a list row to the adapter that owns it, using the kind code and row position
 * given at construction. For the sort pager, it edits the sort pair held in that adapter's
 * LiveData and republishes it. For comment links, it passes the link at the position to the
 * adapter's link callback. Any other kind becomes an item click on a sort list. The adapter is
 * cast to the type its kind implies, so a mismatched pair throws ClassCastException on click.
 */
package com.quadatro.orgovik.features.taskcards.presentation.view.adapters

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import app.tasklist.filter.changeSortOrder as invertSortType

import com.quadatro.orgovik.features.tasklist.data.SortType
import com.quadatro.orgovik.features.tasklist.presentation.adapters.SortPageAdapter
import com.quadatro.orgovik.system.adapters.SortListAdapter

class AdapterClickListener(val adapter: RecyclerView.Adapter<*>, val position: Int, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            // Page 0 edits the first SortState of the pair and page 1 the second; any other
            // position leaves the pair unchanged but still republishes it.
            KIND_SORT_PAGER -> {
                (adapter as SortPageAdapter).apply {
                    val posSort = position
                    sortLiveData.value?.apply {
                        when (posSort) {
                            0 -> {
                                first.startDate = SortType.NONE
                                // Only the end date direction is inverted with invertSortType,
                                // while startDate, producer, taskStatus and taskID are reset to
                                // NONE.
                                first.endDate = first.endDate.invertSortType()
                                first.producer = SortType.NONE
                                first.taskStatus = SortType.NONE
                                first.taskID = SortType.NONE
                            }
                            1 -> {
                                second.startDate = SortType.NONE
                                second.endDate = second.endDate.invertSortType()
                                second.producer = SortType.NONE
                                second.taskStatus = SortType.NONE
                                second.taskID = SortType.NONE
                            }
                        }
                    }
                    // The pair was changed in place, so setting the same object again is what
                    // makes the LiveData notify its observers; if the value was null, observers
                    // receive null.
                    sortLiveData.setValue(sortLiveData.value)
                }
            }
            KIND_COMMENT_LINK -> {
                (adapter as LinkAdapter).apply {
                    // links[position] throws if the position lies outside the list.
                    onLinkClick(links[position])
                }
            }
            else -> {
                (adapter as SortListAdapter).apply {
                    // Every kind other than 0 and 1 ends up here.
                    onItemClick(position)
                }
            }
        }
    }

    companion object {
        const val KIND_SORT_PAGER = 1
        const val KIND_COMMENT_LINK = 0
    }
}
