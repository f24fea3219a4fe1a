package com.quadatro.orgovik.features.tasklist.presentation.view

import app.taskcolor.TaskColors
import app.taskcolor.TaskListViewModel
import com.quadatro.core.data.model.Task
import com.quadatro.orgovik.features.tasklist.data.FilterState
import com.quadatro.orgovik.features.tasklist.data.SortState
import com.quadatro.orgovik.features.tasklist.presentation.adapters.TaskGroupItem
import io.reactivex.Flowable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/** The timeline screen's names for what the task list already has. */

/** The timeline's filter dialog is the task list's filter dialog. */
typealias CallbackFragment = FilterFragment

/** The timeline opens on a date, as the calendar does. */
typealias TimelineFragmentArgs = CalendarArgs

/** The sorting the task list shows (primary and secondary), as the timeline's sort button watches it. */
val TaskListViewModel.sortState: BehaviorSubject<Pair<SortState, SortState>> get() = sortSubject

/** The filter the task list shows, as the timeline's filter button watches it. */
val TaskListViewModel.filterState: BehaviorSubject<FilterState> get() = filterSubject

/**
 * The timeline's table: [days] from the first task's start to the last task's stop, and for each
 * day every task (in list order) as a group item, expanded when the task runs on that day.
 */
class TimelineGroups(val days: List<Calendar>, val tasksByDay: List<List<TaskGroupItem>>)

/** Lays the tasks out day by day for the timeline (at least the current day when there is no task). */
fun TaskListViewModel.invalidate(tasks: List<Task>): TimelineGroups {
    val first = startOfDay(Date(tasks.minOfOrNull { it.startTime } ?: System.currentTimeMillis()))
    val last = startOfDay(Date(tasks.maxOfOrNull { maxOf(it.startTime, it.stopTime) } ?: System.currentTimeMillis()))
    val days = mutableListOf<Calendar>()
    val day = first.clone() as Calendar
    while (!day.after(last)) {
        days.add(day.clone() as Calendar)
        day.add(Calendar.DAY_OF_MONTH, 1)
    }
    val timeFormat = SimpleDateFormat.getDateTimeInstance(SimpleDateFormat.SHORT, SimpleDateFormat.SHORT)
    val tasksByDay = days.map { start ->
        val end = (start.clone() as Calendar).apply { add(Calendar.DAY_OF_MONTH, 1) }.timeInMillis
        tasks.map { task ->
            TaskGroupItem(
                task.id,
                task.name,
                timeFormat.format(Date(task.startTime)) + " - " + timeFormat.format(Date(task.stopTime)),
                TaskColors.colorFor(task),
                task.startTime < end && maxOf(task.startTime, task.stopTime) >= start.timeInMillis,
            )
        }
    }
    return TimelineGroups(days, tasksByDay)
}

/** The timeline subscribes to the task list's flow the way the other screens subscribe to a single. */
fun <T : Any> Flowable<T>.subscribeSingle(onError: (Throwable) -> Unit, onSuccess: (T) -> Unit): Disposable =
    subscribe({ onSuccess(it) }, { onError(it) })
