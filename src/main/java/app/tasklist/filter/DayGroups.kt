package app.tasklist.filter

import com.quadatro.orgovik.features.tasklist.presentation.adapters.TaskGroupItem
import java.util.Calendar

/**
 * Data class representing a list of days with grouped task items for each day.
 *
 * @property days The list of calendars, each representing a day.
 * @property tasksByDay The list of lists containing task group items for each corresponding day.
 */
data class DayGroups(
    val days: List<Calendar>,
    val tasksByDay: List<List<TaskGroupItem>>
) {
    /**
     * Returns a string representation of the [DayGroups].
     * @return A string containing the day groups and tasks by day.
     */
    override fun toString(): String {
        // Only toString is overridden, so the generated equals, hashCode and copy still compare
        // both lists.
        return StringBuilder().apply {
            append(strings.StringDecoder.decode(-1727868318444495L))
            // tasksByDay[i] holds the items for days[i].
            append(days)
            append(strings.StringDecoder.decode(-1727967102692303L))
            append(tasksByDay)
            append(')')
        }.toString()
    }
}
