package com.quadatro.orgovik.features.tasklist.data

import app.tasklist.filter.TaskFilters
import com.quadatro.core.data.model.Creator
import com.quadatro.core.data.model.Name
import com.quadatro.core.data.model.Task
import com.quadatro.core.data.model.TaskType
import org.junit.Assert.assertEquals
import org.junit.Test
import strings.StringDecoder
import java.util.Calendar
import java.util.Date

/**
 * The task list with filter and sort: the list shows the tasks the filter lets through, in the
 * order of the two sort states, the first one's criteria deciding before the second one's.
 */
class TaskListFilterSortTest {
    private val day = Calendar.getInstance().apply {
        set(2024, Calendar.MARCH, 4, 0, 0, 0)
        set(Calendar.MILLISECOND, 0)
    }.timeInMillis
    private val hour = 3_600_000L

    private fun task(id: Long, start: Long, last: String, first: String, status: String = "ACTIVE", type: TaskType = TaskType.CALL_TASK) =
        Task(id, "t$id", Creator(1, Name(first, null, last)), start, start + hour, status, type, false)

    private val ivanMorning = task(1, day + 9 * hour, "Ivanov", "Ivan")
    private val petrMorning = task(2, day + 8 * hour, "Petrov", "Petr", status = "DONE")
    private val ivanNextWeek = task(3, day + 7 * 24 * hour, "Ivanov", "Ivan", type = TaskType.CANVASSING_TASK)
    private val tasks = listOf(ivanMorning, petrMorning, ivanNextWeek)

    @Test
    fun filterKeepsTheDayProducerStatusAndTypeAsked() {
        val none = FilterState.createEmpty()
        assertEquals(tasks, TaskFilters.filterTasks(tasks, none))

        // A start period of one day keeps the tasks starting that day, until its end.
        val oneDay = TimePeriod(Date(day), Date(day))
        assertEquals(listOf(ivanMorning, petrMorning), TaskFilters.filterTasks(tasks, none.copy(startPeriod = oneDay)))

        // The producer is stored as "last<separator>first", as the filter dialog lists it.
        val ivanov = "Ivanov" + StringDecoder.decode(-1724114517027791L) + "Ivan"
        assertEquals(listOf(ivanMorning, ivanNextWeek), TaskFilters.filterTasks(tasks, none.copy(producer = ivanov)))
        assertEquals(listOf(ivanMorning), TaskFilters.filterTasks(tasks, none.copy(producer = ivanov, taskType = TaskType.CALL_TASK)))
        assertEquals(listOf(petrMorning), TaskFilters.filterTasks(tasks, none.copy(taskStatus = "DONE")))
    }

    @Test
    fun firstSortStateDecidesAndTheSecondBreaksItsTies() {
        val none = SortType.NONE
        val newestDayFirst = SortState(SortType.DESC, none, none, none, none, none)
        val byId = SortState(none, none, none, none, none, SortType.ASC)
        val byIdDesc = SortState(none, none, none, none, none, SortType.DESC)

        // Days newest first; the two tasks of the same day keep the second state's order.
        assertEquals(listOf(3L, 1L, 2L), TaskFilters.sortTasks(tasks, Pair(newestDayFirst, byId)).map { it.id })
        assertEquals(listOf(3L, 2L, 1L), TaskFilters.sortTasks(tasks, Pair(newestDayFirst, byIdDesc)).map { it.id })
        // No criterion at all keeps the list as it came.
        assertEquals(listOf(1L, 2L, 3L), TaskFilters.sortTasks(tasks, SortState.defaultEndState() to SortState.defaultEndState()).map { it.id })
    }
}
