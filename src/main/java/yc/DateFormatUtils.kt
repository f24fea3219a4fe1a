package yc

import android.content.Context
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import android.icu.text.DateFormatSymbols

/**
 * Day codes and month names of the month calendars. A day code is the date as yyyyMMdd; event
 * timestamps are in seconds.
 */
object DateFormatUtils {
    private const val DAY_CODE_PATTERN = "yyyyMMdd"

    /** The one formatter, for callers that ask for an instance. */
    @JvmStatic
    val instance: DateFormatUtils get() = this

    @JvmStatic
    fun getDayCodeFromDateTime(dateTime: DateTime): String = dateTime.toString(DAY_CODE_PATTERN)

    @JvmStatic
    fun getDateTimeFromTS(ts: Long): DateTime = DateTime(ts * 1000L, DateTimeZone.getDefault())

    /** The standalone name of the month, 1 = January. */
    @JvmStatic
    fun monthName(context: Context, monthOfYear: Int): String {
        val locale = context.resources.configuration.locales[0]
        val name = DateFormatSymbols.getInstance(locale)
            .getMonths(DateFormatSymbols.STANDALONE, DateFormatSymbols.WIDE)[monthOfYear - 1]
        return name.replaceFirstChar { it.titlecase(locale) }
    }

    fun formatMonthName(context: Context, monthOfYear: Int): String = monthName(context, monthOfYear)
}
