package mappers

import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.quadatro.orgovik.features.analitycs.domain.ChartTimeMode
import com.quadatro.orgovik.features.analitycs.domain.ChartTimeType
import com.quadatro.orgovik.features.analitycs.domain.FieldsFilter
import com.quadatro.orgovik.features.analitycs.domain.rangeByDay
import com.quadatro.orgovik.features.analitycs.domain.rangeByMonth
import com.quadatro.orgovik.features.analitycs.domain.rangeByWeek
import com.quadatro.orgovik.features.analitycs.domain.startOfDay
import io.reactivex.functions.BiFunction
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Combining steps of the dashboard charts. [USER_FILTER] counts the voters who joined in each
 * period of the chosen mode (all of them, and those with the loyalty mark) from the pair of join
 * dates the voter splitter gives.
 */
class DayChartFunctions(val kind: Int) : BiFunction<Any, Any, Any> {
    companion object {
        @JvmField
        val USER_FILTER = DayChartFunctions(0)

        /** Start of the period of [date] for [mode]: the day, the Monday-based week, the month. */
        fun periodStart(date: Calendar, mode: ChartTimeType): Calendar =
            startOfDay(date.timeInMillis).apply {
                when (mode) {
                    ChartTimeType.DAYS -> {}
                    ChartTimeType.WEEKS -> set(Calendar.DAY_OF_WEEK, firstDayOfWeek)
                    ChartTimeType.MOUNTHS -> set(Calendar.DAY_OF_MONTH, 1)
                }
            }

        /**
         * The periods from the earliest of [dates] (or seven periods back when there are none) up
         * to now, with their labels.
         */
        fun periods(dates: List<Calendar>, mode: ChartTimeType): Pair<List<Calendar>, List<String>> {
            val now = periodStart(Calendar.getInstance(), mode)
            val first = dates.minByOrNull { it.timeInMillis }?.let { periodStart(it, mode) }
                ?: (now.clone() as Calendar).apply {
                    add(
                        when (mode) {
                            ChartTimeType.DAYS -> Calendar.DAY_OF_MONTH
                            ChartTimeType.WEEKS -> Calendar.WEEK_OF_YEAR
                            ChartTimeType.MOUNTHS -> Calendar.MONTH
                        }, -7
                    )
                }
            val range = when (mode) {
                ChartTimeType.DAYS -> rangeByDay(first, now)
                ChartTimeType.WEEKS -> rangeByWeek(first, now)
                ChartTimeType.MOUNTHS -> rangeByMonth(first, now)
            }
            val format = SimpleDateFormat(if (mode == ChartTimeType.MOUNTHS) "MM.yyyy" else "dd.MM", Locale.getDefault())
            return range to range.map { format.format(it.time) }
        }

        /** One bar per period with the number of [dates] that fall in it. */
        fun countBars(dates: List<Calendar>, range: List<Calendar>, mode: ChartTimeType, label: String): BarDataSet {
            val counts = dates.groupingBy { periodStart(it, mode).timeInMillis }.eachCount()
            return BarDataSet(
                range.mapIndexed { index, period -> BarEntry(index.toFloat(), (counts[period.timeInMillis] ?: 0).toFloat()) },
                label
            )
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun apply(first: Any, second: Any): Any {
        val (joined, loyal) = first as Pair<List<Calendar>, List<Calendar>>
        val mode = (second as ChartTimeMode).mode
        val (range, labels) = periods(joined, mode)
        return FieldsFilter(
            dateFrom = countBars(joined, range, mode, ""),
            fields = labels,
            dateTo = countBars(loyal, range, mode, ""),
        )
    }
}
