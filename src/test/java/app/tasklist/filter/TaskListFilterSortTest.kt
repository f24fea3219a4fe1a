/*
 * Feeds hand-built tasks through TaskFilters.filterTasks and sortTasks and checks the ids that
 * come out, in order. Every date comes from at(), which pins it to March 2024 at a whole hour, so
 * cases differ only by day and hour.
 */
package app.tasklist.filter

import com.quadatro.core.data.model.Creator
import com.quadatro.core.data.model.Name
import com.quadatro.core.data.model.Task
import com.quadatro.core.data.model.TaskType
import com.quadatro.orgovik.features.tasklist.data.FilterState
import com.quadatro.orgovik.features.tasklist.data.SortState
import com.quadatro.orgovik.features.tasklist.data.SortType
import com.quadatro.orgovik.features.tasklist.data.TimePeriod
import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.Calendar
import java.util.Date

/**
 * The task list's filter and sort (TaskListViewModel combines them through
 * ScreenMappers.filterCombiner): a period keeps its whole end day, and the first sort state's
 * criteria come before the second's, with same-day start times tying.
 */
class TaskListFilterSortTest {
    private val creator = Creator(1, Name("First", null, "Last"))

    /**
     * clear() drops the current time's minutes, seconds and milliseconds, so each value is an
     * exact hour and results do not depend on when the test runs.
     */
    private fun at(day: Int, hour: Int): Long =
        Calendar.getInstance().apply { clear(); set(2024, Calendar.MARCH, day, hour, 0) }.timeInMillis

    private fun task(id: Long, start: Long, status: String = "OPEN", type: TaskType = TaskType.CALL_TASK) =
        Task(id, "task $id", creator, start, start, status, type, false)

    /**
     * Only startDate and taskStatus can vary here; the other four criteria are always NONE.
     */
    private fun sortState(startDate: SortType = SortType.NONE, taskStatus: SortType = SortType.NONE) =
        SortState(startDate, SortType.NONE, SortType.NONE, SortType.NONE, taskStatus, SortType.NONE)

    @Test
    fun startPeriodKeepsTheWholeEndDayAndNothingOutside() {
        // Task 1 (9th, 23:00) lies before the period and task 4 (12th, 01:00) after it. Task 3
        // (11th, 22:00) is kept although the period ends at 11th 00:00, which shows the end day
        // counts whole.
        val tasks = listOf(task(1, at(9, 23)), task(2, at(10, 0)), task(3, at(11, 22)), task(4, at(12, 1)))
        val period = TimePeriod(Date(at(10, 0)), Date(at(11, 0)))
        val state = FilterState(period, null, null, null, null, null)

        assertEquals(listOf(2L, 3L), TaskFilters.filterTasks(tasks, state).map { it.id })
    }

    @Test
    fun typeFilterKeepsOnlyThatTypeAndNoCriterionKeepsAll() {
        val tasks = listOf(task(1, at(1, 8), type = TaskType.CALL_TASK), task(2, at(1, 8), type = TaskType.POSTING_TASK))

        assertEquals(listOf(2L), TaskFilters.filterTasks(tasks, FilterState(null, null, null, null, null, TaskType.POSTING_TASK)).map { it.id })
        // createEmpty() sets no criterion, so both tasks pass in their input order.
        assertEquals(listOf(1L, 2L), TaskFilters.filterTasks(tasks, FilterState.createEmpty()).map { it.id })
    }

    @Test
    fun firstStateSortsFirstAndSameDayStartsTieOnToTheSecondState() {
        // Tasks 1 and 3 share day 5. Their statuses (B, A) run against their hours (18, 7), so 3
        // before 1 is only possible if the hours tie at day level.
        val tasks = listOf(
            task(1, at(5, 18), status = "B"),
            task(2, at(4, 9), status = "C"),
            task(3, at(5, 7), status = "A")
        )
        val sorted = TaskFilters.sortTasks(tasks, Pair(sortState(startDate = SortType.DESC), sortState(taskStatus = SortType.ASC)))

        // Day 5 comes first (descending); within day 5 the hours tie and the status decides.
        assertEquals(listOf(3L, 1L, 2L), sorted.map { it.id })
    }
}
