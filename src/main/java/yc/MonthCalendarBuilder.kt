package yc

import android.content.Context
import com.quadatro.calendar.models.Event
import org.joda.time.DateTime
import zc.MonthUpdateListener

/**
 * The inputs of one month page: the month shown (targetDate), its events and where the grid goes.
 * The grid always has six weeks of days.
 */
class MonthCalendarBuilder(val listener: MonthUpdateListener, val context: Context) {
    val daysCount = 42

    var targetDate: DateTime = DateTime.now().withTimeAtStartOfDay()

    var events: ArrayList<Event> = ArrayList()

    val todayCode: String = DateFormatUtils.getDayCodeFromDateTime(DateTime.now())

    fun currentMonth(): DateTime = targetDate

    /** The month's name, with the year when it is not the current one. */
    fun getMonthName(): String {
        val name = DateFormatUtils.monthName(context, targetDate.monthOfYear)
        return if (targetDate.year == DateTime.now().year) name else "$name ${targetDate.year}"
    }
}
