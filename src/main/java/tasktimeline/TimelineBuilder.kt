package tasktimeline

import com.quadatro.core.data.model.Task
import java.util.Calendar
import java.util.Date

/** Builds the task timeline's day columns: each time is cut to the start of its day. */
class TimelineBuilder {

    /** The calendar day of [date], at 00:00:00.000 local time. */
    fun toCalendar(date: Date): Calendar = Calendar.getInstance().apply {
        time = date
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }
}

/** The style a task's timeline cells are drawn in: one per task type. */
object TaskStyles {
    @JvmStatic
    fun styleOf(task: Task): Int = task.type.ordinal
}
