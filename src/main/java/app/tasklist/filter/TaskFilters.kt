/*
 * Narrows and orders task lists. filterTasks keeps a task only when it passes every criterion set
 * in a FilterState, and each null criterion lets all tasks through. sortTasks builds one
 * comparator by chaining up to ten tie-breaking criteria, the five from the first SortState ahead
 * of the five from the second, and sorts with it. The private startOfDay extension serves the
 * first group of date criteria.
 */
package app.tasklist.filter

import com.quadatro.core.data.model.Task
import com.quadatro.orgovik.features.tasklist.data.FilterState
import com.quadatro.orgovik.features.tasklist.data.SortState
import com.quadatro.orgovik.features.tasklist.data.SortType
import kotlin.Pair
import java.util.Calendar
import java.util.Date

/**
 * This object contain helper functions for filtering and sorting lists of tasks.
 */
object TaskFilters {

    /**
     * Filter a list of tasks based on the specified filter state.
     * @param list The list of tasks to filter.
     * @param state The filter state containing filter criteria.
     * @return The filtered list of tasks.
     */
    fun filterTasks(list: List<Task>, state: FilterState): List<Task> {
        // Start and stop times are checked against half-open windows from startDate up to endDate
        // plus 86400000 ms, so a task on the end day itself still passes when endDate falls at
        // midnight; a null endDate makes the upper bound 86400000 ms after the epoch. The producer
        // string is split on a decoded separator, its first part matched to the creator's last
        // name and its second to the first name.
        return list.filter { task ->
            (state.startPeriod == null
                    || (Date(task.startTime).equals(state.startPeriod?.startDate) || Date(task.startTime).after(state.startPeriod?.startDate))
                    && Date(task.startTime).before(Date((state.startPeriod?.endDate?.time ?: 0) + 86400000))) &&
                    (state.endPeriod == null
                            || (Date(task.stopTime).equals((state.endPeriod?.startDate)) || Date(task.stopTime).after(state.endPeriod?.startDate))
                            && Date(task.stopTime).before(Date((state.endPeriod?.endDate?.time ?: 0) + 86400000))) &&
                    (state.producer == null || (task.creator.name.last == state.producer!!.split(strings.StringDecoder.decode(-1724114517027791L))[0] &&
                            task.creator.name.first == state.producer!!.split(strings.StringDecoder.decode(-1724114517027791L))[1])) &&
                    (state.taskStatus == null || task.status == state.taskStatus) &&
                    (state.taskType == null || task.type == state.taskType)
        }
    }

    /**
     * Sort a list of tasks based on the specified pair of sort states.
     * @param list The list of tasks to sort.
     * @param sort The pair of [SortState]s to apply, the criteria of the first one taking precedence.
     * @return The sorted list of tasks.
     */
    fun sortTasks(list: List<Task>, sort: Pair<SortState, SortState>): List<Task> {
        // Neutral base comparator, every criterion below is chained onto it
        var sortedList = Comparator<Task> { _, _ -> 0 }
        // Each when block wraps the comparator built so far and consults its own criterion only
        // when that one returns 0, so earlier blocks take precedence; a criterion that is neither
        // ASC nor DESC adds nothing.
        when (sort.first.startDate) {
            SortType.ASC -> {
                val firstComparator = sortedList
                // The current comparator is copied into a val first, because a lambda reading the
                // var sortedList would see its own reassignment and call itself without end.
                sortedList = Comparator { a, b ->
                    val comparison = firstComparator.compare(a, b)
                    // Comparing local midnights makes tasks starting at 09:00 and 17:00 on the
                    // same calendar day tie here, leaving their order to later criteria.
                    if (comparison == 0) a.startTime.startOfDay().compareTo(b.startTime.startOfDay())
                    else comparison
                }
            }
            SortType.DESC -> {
                val firstComparator = sortedList
                sortedList = Comparator { a, b ->
                    val comparison = firstComparator.compare(a, b)
                    // Descending order comes from swapping the operands rather than negating the
                    // result.
                    if (comparison == 0) b.startTime.startOfDay().compareTo(a.startTime.startOfDay())
                    else comparison
                }
            }
            else -> {}
        }
        // Stop times are compared the same way, at day granularity in the device's time zone.
        when (sort.first.endDate) {
            SortType.ASC -> {
                val firstComparator = sortedList
                sortedList = Comparator { a, b ->
                    val comparison = firstComparator.compare(a, b)
                    if (comparison == 0) a.stopTime.startOfDay().compareTo(b.stopTime.startOfDay())
                    else comparison
                }
            }
            SortType.DESC -> {
                val firstComparator = sortedList
                sortedList = Comparator { a, b ->
                    val comparison = firstComparator.compare(a, b)
                    if (comparison == 0) b.stopTime.startOfDay().compareTo(a.stopTime.startOfDay())
                    else comparison
                }
            }
            else -> {}
        }
        // Only the creator's first name is compared, so creators sharing a first name tie and fall
        // through to the status criterion.
        when (sort.first.producer) {
            SortType.ASC -> {
                val firstComparator = sortedList
                sortedList = Comparator { a, b ->
                    val comparison = firstComparator.compare(a, b)
                    if (comparison == 0) a.creator.name.first.compareTo(b.creator.name.first)
                    else comparison
                }
            }
            SortType.DESC -> {
                val firstComparator = sortedList
                sortedList = Comparator { a, b ->
                    val comparison = firstComparator.compare(a, b)
                    if (comparison == 0) b.creator.name.first.compareTo(a.creator.name.first)
                    else comparison
                }
            }
            else -> {}
        }
        // Status order is whatever compareTo of the status type defines.
        when (sort.first.taskStatus) {
            SortType.ASC -> {
                val firstComparator = sortedList
                sortedList = Comparator { a, b ->
                    val comparison = firstComparator.compare(a, b)
                    if (comparison == 0) a.status.compareTo(b.status)
                    else comparison
                }
            }
            SortType.DESC -> {
                val firstComparator = sortedList
                sortedList = Comparator { a, b ->
                    val comparison = firstComparator.compare(a, b)
                    if (comparison == 0) b.status.compareTo(a.status)
                    else comparison
                }
            }
            else -> {}
        }
        // Task id is the last criterion of the first SortState, ahead of every criterion of the
        // second.
        when (sort.first.taskID) {
            SortType.ASC -> {
                val firstComparator = sortedList
                sortedList = Comparator { a, b ->
                    val comparison = firstComparator.compare(a, b)
                    if (comparison == 0) a.id.compareTo(b.id)
                    else comparison
                }
            }
            SortType.DESC -> {
                val firstComparator = sortedList
                sortedList = Comparator { a, b ->
                    val comparison = firstComparator.compare(a, b)
                    if (comparison == 0) b.id.compareTo(a.id)
                    else comparison
                }
            }
            else -> {}
        }
        // The second SortState's date criteria use whole days since the epoch by integer division
        // instead of startOfDay, so days split at UTC midnight; for example 90000000 / 86400000
        // and 170000000 / 86400000 both give day 1, so those two start times tie.
        when (sort.second.startDate) {
            SortType.ASC -> {
                val firstComparator = sortedList
                sortedList = Comparator { a, b ->
                    val comparison = firstComparator.compare(a, b)
                    if (comparison == 0) (a.startTime / 86400000).toInt().compareTo((b.startTime / 86400000).toInt())
                    else comparison
                }
            }
            SortType.DESC -> {
                val firstComparator = sortedList
                sortedList = Comparator { a, b ->
                    val comparison = firstComparator.compare(a, b)
                    if (comparison == 0) (b.startTime / 86400000).toInt().compareTo((a.startTime / 86400000).toInt())
                    else comparison
                }
            }
            else -> {}
        }
        // The same day index is used for stop times; it only matters for tasks the first SortState
        // left tied.
        when (sort.second.endDate) {
            SortType.ASC -> {
                val firstComparator = sortedList
                sortedList = Comparator { a, b ->
                    val comparison = firstComparator.compare(a, b)
                    if (comparison == 0) (a.stopTime / 86400000).toInt().compareTo((b.stopTime / 86400000).toInt())
                    else comparison
                }
            }
            SortType.DESC -> {
                val firstComparator = sortedList
                sortedList = Comparator { a, b ->
                    val comparison = firstComparator.compare(a, b)
                    if (comparison == 0) (b.stopTime / 86400000).toInt().compareTo((a.stopTime / 86400000).toInt())
                    else comparison
                }
            }
            else -> {}
        }
        // The second SortState repeats the first-name comparison; it can only reorder tasks that
        // every earlier criterion left tied.
        when (sort.second.producer) {
            SortType.ASC -> {
                val firstComparator = sortedList
                sortedList = Comparator { a, b ->
                    val comparison = firstComparator.compare(a, b)
                    if (comparison == 0) a.creator.name.first.compareTo(b.creator.name.first)
                    else comparison
                }
            }
            SortType.DESC -> {
                val firstComparator = sortedList
                sortedList = Comparator { a, b ->
                    val comparison = firstComparator.compare(a, b)
                    if (comparison == 0) b.creator.name.first.compareTo(a.creator.name.first)
                    else comparison
                }
            }
            else -> {}
        }
        // Status ties here pass on to the task id comparison below.
        when (sort.second.taskStatus) {
            SortType.ASC -> {
                val firstComparator = sortedList
                sortedList = Comparator { a, b ->
                    val comparison = firstComparator.compare(a, b)
                    if (comparison == 0) a.status.compareTo(b.status)
                    else comparison
                }
            }
            SortType.DESC -> {
                val firstComparator = sortedList
                sortedList = Comparator { a, b ->
                    val comparison = firstComparator.compare(a, b)
                    if (comparison == 0) b.status.compareTo(a.status)
                    else comparison
                }
            }
            else -> {}
        }
        // Task id is the final tie-breaker before the input order.
        when (sort.second.taskID) {
            SortType.ASC -> {
                val firstComparator = sortedList
                sortedList = Comparator { a, b ->
                    val comparison = firstComparator.compare(a, b)
                    if (comparison == 0) a.id.compareTo(b.id)
                    else comparison
                }
            }
            SortType.DESC -> {
                val firstComparator = sortedList
                sortedList = Comparator { a, b ->
                    val comparison = firstComparator.compare(a, b)
                    if (comparison == 0) b.id.compareTo(a.id)
                    else comparison
                }
            }
            else -> {}
        }
        // sortedWith is stable, so tasks tied on every active criterion, or all tasks when no
        // criterion is set, keep their input order; the input list itself is left unchanged.
        return list.sortedWith(sortedList)
    }

    /**
     * Extension function to get the start of the day for a given timestamp.
     * @return The timestamp representing the start of the day.
     */
    private fun Long.startOfDay() = Calendar.getInstance().apply { time = Date(this@startOfDay) }.run {
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
        // The result is the epoch millisecond of local midnight on the timestamp's day in the
        // default time zone, so every time within one local day maps to the same value.
        time.time
    }
}
