package mappers

import com.quadatro.orgovik.features.analitycs.domain.ChartTimeMode
import com.quadatro.orgovik.features.analitycs.domain.ChartTimeType
import com.quadatro.orgovik.features.analitycs.domain.FieldsFilter
import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.Calendar

/**
 * The dashboard's voters chart: joins are counted per period of the chosen mode, all
 * voters in the first series and the loyal ones in the second, one label per period up to now.
 */
class DayChartFunctionsTest {
    private fun daysAgo(days: Int, hour: Int = 10) = Calendar.getInstance().apply {
        add(Calendar.DAY_OF_MONTH, -days)
        set(Calendar.HOUR_OF_DAY, hour)
    }

    private fun chart(joined: List<Calendar>, loyal: List<Calendar>, mode: ChartTimeType) =
        DayChartFunctions.USER_FILTER.apply(Pair(joined, loyal), ChartTimeMode(mode)) as FieldsFilter

    @Test
    fun joinsAreCountedPerDayFromTheFirstJoinToToday() {
        val joined = listOf(daysAgo(2), daysAgo(2, hour = 18), daysAgo(0))
        val result = chart(joined, listOf(daysAgo(2)), ChartTimeType.DAYS)

        assertEquals(3, result.fields.size)
        assertEquals(listOf(2f, 0f, 1f), result.dateFrom.values.map { it.y })
        assertEquals(listOf(1f, 0f, 0f), result.dateTo!!.values.map { it.y })
    }

    @Test
    fun withoutJoinsTheChartStillSpansTheLastSevenPeriods() {
        val result = chart(emptyList(), emptyList(), ChartTimeType.MOUNTHS)

        assertEquals(8, result.fields.size)
        assertEquals(List(8) { 0f }, result.dateFrom.values.map { it.y })
    }
}
