package functions

import com.quadatro.core.data.model.FullTask
import com.quadatro.orgovik.features.analitycs.domain.ChartTimeMode
import com.quadatro.orgovik.features.analitycs.domain.ReportFilter
import io.reactivex.functions.BiFunction
import mappers.DayChartFunctions
import java.util.Calendar

/**
 * [CHART_TIME_SERIES] counts the tasks per period of the chosen mode: those that start in it and
 * those that end in it, next to the same counts of the period before for comparison.
 */
class TaskFunctions(val kind: Int) : BiFunction<Any, Any, Any> {
    companion object {
        @JvmField
        val CHART_TIME_SERIES = TaskFunctions(0)
    }

    @Suppress("UNCHECKED_CAST")
    override fun apply(first: Any, second: Any): Any {
        val tasks = first as List<FullTask>
        val mode = (second as ChartTimeMode).mode
        fun calendar(time: Long) = Calendar.getInstance().apply { timeInMillis = time }
        val starts = tasks.map { calendar(it.startTime) }
        val stops = tasks.map { calendar(it.stopTime) }
        val (range, labels) = DayChartFunctions.periods(starts + stops, mode)
        val previous = listOf(range.first()) + range.dropLast(1)
        return ReportFilter(
            dateFrom = DayChartFunctions.countBars(starts, range, mode, ""),
            dateTo = DayChartFunctions.countBars(stops, range, mode, ""),
            compareFrom = DayChartFunctions.countBars(starts, previous, mode, ""),
            compareTo = DayChartFunctions.countBars(stops, previous, mode, ""),
            fields = labels,
        )
    }
}
