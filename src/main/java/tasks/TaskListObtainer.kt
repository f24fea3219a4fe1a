package tasks

import app.tasklist.filter.TaskFilters
import com.quadatro.core.data.model.Task
import com.quadatro.orgovik.features.tasklist.data.FilterState
import com.quadatro.orgovik.features.tasklist.data.SortState

/** The task list's sort and filter (app.tasklist.filter.TaskFilters). */
object TaskListObtainer {
    /** The tasks sorted by the pair of sort states. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun getSorted(tasks: List<*>, sort: Pair<*, *>): List<Task> =
        TaskFilters.sortTasks(tasks as List<Task>, sort as Pair<SortState, SortState>)

    /** The tasks the filter lets through. */
    @JvmStatic
    fun getFiltered(tasks: List<Task>, filter: FilterState): List<Task> = TaskFilters.filterTasks(tasks, filter)
}
