/*
 * Helpers for the task list's date filter. presetPeriod builds a TimePeriod for a preset key.
 * toUserFriendlyPeriod turns a TimePeriod back into a label: it first checks for the two seven-day
 * presets by day of year, then falls back to a single formatted date or a range. localizeKey maps
 * known keys to decoded labels, and toDisplayText gives a TaskType's label, or a decoded default
 * for null.
 */
package app.tasklist.filter

import com.quadatro.core.data.model.TaskType
import com.quadatro.orgovik.features.tasklist.data.TimePeriod
import strings.StringDecoder
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

// Period for a preset key: today plus six days, the six days up to today, or just today.
fun presetPeriod(period: String): TimePeriod {

    // Both preset branches cut the current time back to midnight, so the bounds fall on day
    // starts. For example, at 15:30 on day 100, the first preset runs from midnight of day 100 to
    // midnight of day 106.
    return when (period) {
        StringDecoder.decode(-1726996440083407L) -> {
            val instance = Calendar.getInstance()
            instance.set(Calendar.HOUR_OF_DAY, 0)
            instance.set(Calendar.MINUTE, 0)
            instance.set(Calendar.SECOND, 0)
            instance.set(Calendar.MILLISECOND, 0)
            val startDate = instance.time
            instance.add(Calendar.DAY_OF_MONTH, 6)
            val endDate = instance.time
            TimePeriod(startDate, endDate, true)
        }
        StringDecoder.decode(-1727056569625551L) -> {
            val instance = Calendar.getInstance()
            instance.set(Calendar.HOUR_OF_DAY, 0)
            instance.set(Calendar.MINUTE, 0)
            instance.set(Calendar.SECOND, 0)
            instance.set(Calendar.MILLISECOND, 0)
            val endDate = instance.time
            instance.add(Calendar.DAY_OF_MONTH, -6)
            val startDate = instance.time
            TimePeriod(startDate, endDate, true)
        }
        else -> {
            // Any other key gives a period that starts and ends at the current moment, without
            // truncation. The two getInstance calls may differ by a few milliseconds.
            TimePeriod(Calendar.getInstance().time, Calendar.getInstance().time)
        }
    }
}

/**
 * Uses the default time zone, so the day-of-year checks below follow the device's zone.
 */
fun Date.toCalendar(): Calendar {
    val calendar = Calendar.getInstance()
    calendar.time = this
    return calendar
}

fun Date.formatDate(): String {
    return SimpleDateFormat(StringDecoder.decode(-1726463864138703L), Locale(StringDecoder.decode(-1726515403746255L)
    )).format(this)
}

fun TaskType?.toDisplayText(): String = if (this == null) StringDecoder.decode(-1725407302183887L) else this.text

fun TimePeriod?.toUserFriendlyPeriod(): String {
    return if (this == null) {
        StringDecoder.decode(-1726528288648143L)
    } else {
        when {
            // Only DAY_OF_YEAR is compared, so the year is ignored. Across a year end this still
            // matches: in a 365-day year, day 362 plus 6 rolls over to day 3. isCustomPeriod must
            // be true, as presetPeriod sets for both presets.
            startDate?.toCalendar()?.get(Calendar.DAY_OF_YEAR) == Calendar.getInstance().get(Calendar.DAY_OF_YEAR)
                    && endDate?.toCalendar()?.get(Calendar.DAY_OF_YEAR) == Calendar.getInstance().apply {
                add(Calendar.DAY_OF_MONTH, 6)
            }.get(Calendar.DAY_OF_YEAR)
                    && isCustomPeriod ->
                StringDecoder.decode(-1726575533288399L)
            endDate?.toCalendar()?.get(Calendar.DAY_OF_YEAR) == Calendar.getInstance().get(Calendar.DAY_OF_YEAR)
                    && startDate?.toCalendar()?.get(Calendar.DAY_OF_YEAR) == Calendar.getInstance().apply {
                add(Calendar.DAY_OF_MONTH, -6)
            }.get(Calendar.DAY_OF_YEAR)
                    && isCustomPeriod ->
                StringDecoder.decode(-1726635662830543L)
            // Calendar equality compares the exact instant and the calendar settings, so a start
            // and end on the same day at different times go to the range branch. When both dates
            // are null, the label comes from the else branch.
            startDate?.toCalendar() == endDate?.toCalendar() && startDate != null -> startDate!!.formatDate()
            startDate?.toCalendar() != endDate?.toCalendar()
                    && startDate != null
                    && endDate != null ->
                StringDecoder.decode(-1726691497405391L) + startDate!!.formatDate() +
                        StringDecoder.decode(-1726704382307279L) + endDate!!.formatDate()
            else -> StringDecoder.decode(-1726725857143759L)
        }
    }
}

/**
 * null has its own decoded result. Ten known keys map to decoded labels; the first match wins, and
 * any other key is returned unchanged.
 */
fun String?.localizeKey(): String {
    return if (this == null) {
        StringDecoder.decode(-1725836798913487L)
    } else {
        when (this) {
            StringDecoder.decode(-1725591985777615L) -> StringDecoder.decode(-1726184691264463L)
            StringDecoder.decode(-1725622050548687L) -> StringDecoder.decode(-1725909813357519L)
            StringDecoder.decode(-1725454546824143L) -> StringDecoder.decode(-1725961352965071L)
            StringDecoder.decode(-1725574805908431L) -> StringDecoder.decode(-1725884043553743L)
            StringDecoder.decode(-1725798144207823L) -> StringDecoder.decode(-1726141741591503L)
            StringDecoder.decode(-1725682180090831L) -> StringDecoder.decode(-1726038662376399L)
            StringDecoder.decode(-1725759489502159L) -> StringDecoder.decode(-1726081612049359L)
            StringDecoder.decode(-1725720834796495L) -> StringDecoder.decode(-1726000007670735L)
            StringDecoder.decode(-1725506086431695L) -> StringDecoder.decode(-1726283475512271L)
            StringDecoder.decode(-1725652115319759L) -> StringDecoder.decode(-1726249115773903L)
            else -> this
        }
    }
}

/** The type's label in the filter's type picker: the server's name of the type. */
private val TaskType.text: String get() = name
