/*
 * Only when invoked with true, moves the timeline table back to its first column and row and
 * stores a zeroed CalendarViewState; false does nothing.
 */
package com.quadatro.orgovik.features.tasklist.presentation.view

import kotlinx.android.synthetic.main.fragment_timeline.*
import model.CalendarViewState

// Scrolls the table back to its origin and forgets the saved scroll position.
class ScrollResetListener(private val fragment: TimelineFragment) : (Boolean) -> Unit {
    override fun invoke(visible: Boolean) {
        if (visible) {
            fragment.tableContainer.scrollToColumnPosition(0)
            fragment.tableContainer.let { scrollHandler ->
                scrollHandler.cellLayoutManager.scrollToPositionWithOffset(0, 0)
                scrollHandler.rowHeaderLayoutManager.scrollToPositionWithOffset(0, 0)
            }
            fragment.tableContainer.columnHeaderRecyclerView.setScrolledX(0)
            // A non-null zero state makes the restore step in TimelineFragment's onViewCreated
            // return to the origin, not to an older saved position.
            fragment.taskListViewModel.calendarViewState = CalendarViewState(0, 0, 0, 0, 0)
        }
    }
}
