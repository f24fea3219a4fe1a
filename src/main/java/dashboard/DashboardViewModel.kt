package dashboard

import android.content.SharedPreferences
import androidx.lifecycle.ViewModel
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.quadatro.orgovik.features.analitycs.domain.AnalyticsInteractor
import com.quadatro.orgovik.features.analitycs.domain.ChartSeriesData
import com.quadatro.orgovik.features.analitycs.domain.ChartTimeMode
import com.quadatro.orgovik.features.analitycs.domain.rangeByDay
import com.quadatro.orgovik.features.analitycs.domain.startOfDay
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * State of the dashboard: the period the charts group by (one choice for all charts) and the
 * sources they read through the analytics interactor.
 */
class DashboardViewModel(
    val source: AnalyticsInteractor,
    val preferences: SharedPreferences,
) : ViewModel() {

    val chartTimeMode: BehaviorSubject<ChartTimeMode> = BehaviorSubject.createDefault(ChartTimeMode.createDefault())

    /** Period of the voters chart. */
    val dayChartData: Observable<ChartTimeMode> get() = chartTimeMode

    /** Period of the loyalty chart. */
    val voterChartData: Observable<ChartTimeMode> get() = chartTimeMode

    /** Period of the tasks chart. */
    val taskChartData: Observable<ChartTimeMode> get() = chartTimeMode

    /**
     * Work done per day over the last [days] days (today included): one bar per day with the
     * number of tracked actions, labelled day.month.
     */
    fun chartDataFor(days: Int): ChartSeriesData {
        val today = startOfDay(System.currentTimeMillis())
        val first = (today.clone() as Calendar).apply { add(Calendar.DAY_OF_MONTH, -(days - 1)) }
        val range = rangeByDay(first, today)
        val counts = source.workTracker.getTrackedTimes(false)
            .groupingBy { startOfDay(it).timeInMillis }
            .eachCount()
        val entries = range.mapIndexed { index, day ->
            BarEntry(index.toFloat(), (counts[day.timeInMillis] ?: 0).toFloat())
        }
        val format = SimpleDateFormat("dd.MM", Locale.getDefault())
        return ChartSeriesData(BarDataSet(entries, ""), range.map { format.format(it.time) })
    }
}
