package scheduler.viewmodel

import com.quadatro.calendar.models.Event
import com.quadatro.orgovik.features.scheduler.domain.TodoListSortState

/** Orders the to-do list's events by the time the sort state picks (start or end). */
class EventSortComparator(
    private val viewModel: TodoListViewModel,
    private val sortState: TodoListSortState
) : Comparator<Event> {
    override fun compare(first: Event, second: Event): Int =
        viewModel.getSortTime(first, sortState.state).compareTo(viewModel.getSortTime(second, sortState.state))
}
