/*
 * One class serves as several small RxJava combiner functions, an ExoPlayer extractor factory and
 * a listener event. The constructor's mode decides what the two-argument apply and
 * createExtractors do. The companion object keeps shared instances for modes 0, 1 and 3 to 8, so
 * callers choose a behaviour by choosing an instance. The two-argument apply casts both inputs to
 * the types its mode expects. It then merges voters with poll changes, builds bar-chart data from
 * two date lists, joins or appends lists, or pairs its inputs, while the three-argument apply and
 * invoke ignore mode.
 */
package app.dispatch2

import android.icu.text.SimpleDateFormat
import com.quadatro.core.data.mapper.ChangesMapper
import com.quadatro.core.data.model.FlatUI
import com.quadatro.core.data.model.OtherUI
import com.quadatro.core.data.model.VoterExt
import com.quadatro.core.data.model.VoterPollExt
import com.quadatro.orgovik.features.analitycs.domain.ChartTimeMode
import com.quadatro.orgovik.features.analitycs.domain.ChartTimeType
import com.quadatro.orgovik.features.analitycs.domain.FieldsFilter
import com.quadatro.orgovik.features.analitycs.domain.rangeByDay
import com.quadatro.orgovik.features.analitycs.domain.rangeByMonth
import com.quadatro.orgovik.features.analitycs.domain.rangeByWeek
import com.quadatro.orgovik.features.tasklist.data.FilterState
import app.tasklist.filter.TaskFilters
import strings.StringDecoder
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.google.android.exoplayer2.extractor.Extractor
import com.google.android.exoplayer2.extractor.ExtractorsFactory
import com.google.android.exoplayer2.extractor.mkv.MatroskaExtractor
import com.google.android.exoplayer2.extractor.ts.AdtsExtractor
import com.google.android.exoplayer2.util.ListenerSet
import com.quadatro.core.data.model.Task
import com.quadatro.orgovik.features.tasklist.data.SortState
import java.util.Calendar
import java.util.Locale

/**
 * Mode is fixed at construction. Any mode without its own branch takes the else branch in both
 * apply(o1, o2) and createExtractors.
 */
class ScreenMappers(@JvmField val mode: Int): ListenerSet.Event<Any>, ExtractorsFactory, io.reactivex.functions.BiFunction<Any, Any, Any>, io.reactivex.functions.Function3<Any, Any, Any, Any> {

    /**
     * The result type is Any, so each caller must know the shape its instance returns: a list of
     * pairs for mode 3, a FieldsFilter for mode 4, a list for modes 5 and 8, and a Pair for every
     * other mode.
     */
    override fun apply(o1: Any, o2: Any): Any {
        return when (mode) {
            3 -> {
                val settings = o1 as List<VoterExt>
                val polls = o2 as List<VoterPollExt>
                // The output has one pair per VoterExt, in the same order as settings. Each pair's
                // first value is that voter's merged value.
                settings.map { voterExt ->
                    val merge = voterExt.merged
                    // If several polls share a voterId, only the first in list order is used and
                    // the rest are ignored.
                    val poll = polls.firstOrNull { it.voterPoll.voterId == merge.id }
                    // A voter with no matching poll is paired with null rather than dropped.
                    val merged = poll?.let { ChangesMapper.applyVoterPollChanges(it) }
                    merge to merged
                }
            }
            4 -> {
                // The first list drives the chart's date range and first data set, and the second
                // list only supplies the second data set.
                val dates = o1 as Pair<Iterable<Calendar>, Iterable<Calendar>>
                // This local shadows the constructor's mode, so inside this branch mode.mode is
                // the chart's time type.
                val mode = o2 as ChartTimeMode
                // Both lists are cloned because the WEEKS and MOUNTHS branches change fields in
                // place, and the caller's Calendars must stay untouched.
                val firstDay = dates.first.map { it.clone() as Calendar }
                val voters = dates.second.map { it.clone() as Calendar }

                when (mode.mode) {
                    ChartTimeType.DAYS -> {
                        // No dates: show an empty chart over the last 7 days
                        val startDateAll = firstDay.minByOrNull { it.time.time } ?: return FieldsFilter(
                            BarDataSet(emptyList(), StringDecoder.decode(-1577939600075727L)),
                            rangeByDay(Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, -7) }, Calendar.getInstance()).map { calendar ->
                                SimpleDateFormat(StringDecoder.decode(-1578291787393999L), Locale(StringDecoder.decode(-1578321852165071L), StringDecoder.decode(-1578334737066959L))).format(calendar.time)
                            },
                            BarDataSet(emptyList(), StringDecoder.decode(-1578347621968847L))
                        )
                        val endDateAll = firstDay.maxByOrNull { it.time.time } ?: throw Throwable(StringDecoder.decode(-1578407751510991L))

                        // The range spans only the first list's earliest to latest date, so
                        // second-list dates outside it are never counted.
                        val dateRanges = rangeByDay(startDateAll, endDateAll)
                        // A bar counts dates whose Date equals the range element exactly, to the
                        // millisecond. For example, if two dates equal element 0 and one equals
                        // element 2, the entries are (0, 2), (1, 0), (2, 1).
                        val firstDayBarEntries = dateRanges.mapIndexed { index, calendar ->
                            val count = firstDay.count { it.time == calendar.time }
                            BarEntry(index.toFloat(), count.toFloat())
                        }

                        val votersBarEntries = dateRanges.mapIndexed { index, calendar ->
                            val count = voters.count { it.time == calendar.time }
                            BarEntry(index.toFloat(), count.toFloat())
                        }
                        // There is one label per range element, so label i sits under bar x = i in
                        // both data sets.
                        val dates = dateRanges.map { calendar ->
                            val format = SimpleDateFormat(StringDecoder.decode(-1578592435104719L), Locale(StringDecoder.decode(-1578622499875791L), StringDecoder.decode(-1578635384777679L)))
                            format.format(calendar.time)
                        }
                        // The argument order is fixed: the first-list data set, then the labels,
                        // then the second-list data set.
                        FieldsFilter(BarDataSet(firstDayBarEntries, StringDecoder.decode(-1578648269679567L)), dates, BarDataSet(votersBarEntries, StringDecoder.decode(-1578729874058191L)))
                    }
                    ChartTimeType.WEEKS -> {
                        // Align every date to the same day of its week so dates of one week compare equal
                        firstDay.forEach { it.set(Calendar.DAY_OF_WEEK, 0) }

                        // The second list is aligned in the same way, so its dates can equal the
                        // same range elements as the first list's.
                        voters.forEach { it.set(Calendar.DAY_OF_WEEK, 0) }

                        // No dates: show an empty chart over the last 7 weeks
                        val startDateAll = firstDay.minByOrNull { it.time.time } ?: return FieldsFilter(
                            BarDataSet(emptyList(), StringDecoder.decode(-1578867313011663L)),
                            rangeByWeek(Calendar.getInstance().apply { add(Calendar.WEEK_OF_YEAR, -7) }, Calendar.getInstance()).map { calendar ->
                                SimpleDateFormat(StringDecoder.decode(-1579219500329935L), Locale(StringDecoder.decode(-1579232385231823L), StringDecoder.decode(-1579245270133711L))).format(calendar.time)
                            },
                            BarDataSet(emptyList(), StringDecoder.decode(-1579258155035599L))
                        )
                        val endDateAll = firstDay.maxByOrNull { it.time.time } ?: throw Throwable(StringDecoder.decode(-1579318284577743L))

                        // The range is built from the already aligned start and end dates.
                        val dateRanges = rangeByWeek(startDateAll, endDateAll)
                        // The counter is shared across iterations and reset to 0 after each entry.
                        // Without the reset, counts would add up across bars.
                        var count = 0
                        val groupedDatesVoters = dateRanges.mapIndexed { index, calendar ->
                            val default = index.toFloat()
                            voters.forEach {
                                if (it.time == calendar.time) {
                                    count++
                                }
                            }
                            val selected = BarEntry(default, count.toFloat())
                            count = 0
                            selected
                        }
                        var countfirstDay = 0
                        // The counting here matches the voters loop above, but it fills the data
                        // set that goes first in the result.
                        val groupedDatesFirstDay = dateRanges.mapIndexed { index, calendar ->
                            val default = index.toFloat()
                            firstDay.forEach {
                                if (it.time == calendar.time) {
                                    countfirstDay++
                                }
                            }
                            val selected = BarEntry(default, countfirstDay.toFloat())
                            countfirstDay = 0
                            selected
                        }
                        val dates = dateRanges.map {
                            val format = SimpleDateFormat(StringDecoder.decode(-1579502968171471L), Locale(StringDecoder.decode(-1579515853073359L), StringDecoder.decode(-1579528737975247L)))
                            format.format(it.time)
                        }

                        FieldsFilter(
                            BarDataSet(groupedDatesFirstDay, StringDecoder.decode(-1579541622877135L)),
                            dates,
                            BarDataSet(groupedDatesVoters, StringDecoder.decode(-1579614637321167L))
                        )
                    }
                    ChartTimeType.MOUNTHS -> {
                        // Align every date to the first day of its month
                        firstDay.forEach { it.set(Calendar.DAY_OF_MONTH, 1) }

                        // Calendar.set changes only the day of the month. Hour, minute, second and
                        // millisecond stay as they were, so two dates in one month count as equal
                        // only if those fields also agree.
                        voters.forEach { it.set(Calendar.DAY_OF_MONTH, 1) }

                        // No dates: show an empty chart over the last 7 months
                        val startDateAll = firstDay.minByOrNull { it.time.time } ?: return FieldsFilter(
                            BarDataSet(emptyList(), StringDecoder.decode(-1579743486340047L)),
                            rangeByMonth(Calendar.getInstance().apply { add(Calendar.MONTH, -7) }, Calendar.getInstance()).map { calendar ->
                                SimpleDateFormat(StringDecoder.decode(-1580095673658319L), Locale(StringDecoder.decode(-1580112853527503L), StringDecoder.decode(-1580125738429391L))).format(calendar.time)
                            },
                            BarDataSet(emptyList(), StringDecoder.decode(-1580138623331279L))
                        )
                        val endDateAll = firstDay.maxByOrNull { it.time.time } ?: throw Throwable(StringDecoder.decode(-1580198752873423L))

                        // The months run from the first list's earliest month to its latest.
                        val dateRanges = rangeByMonth(startDateAll, endDateAll)
                        val firstDayBarEntries = dateRanges.mapIndexed { index, calendar ->
                            val count = firstDay.count { it.time == calendar.time }
                            BarEntry(index.toFloat(), count.toFloat())
                        }

                        // Each bar holds the number of second-list dates equal to that month's
                        // range element.
                        val votersBarEntries = dateRanges.mapIndexed { index, calendar ->
                            val count = voters.count { it.time == calendar.time }
                            BarEntry(index.toFloat(), count.toFloat())
                        }
                        val dates = dateRanges.map { calendar ->
                            val format = SimpleDateFormat(StringDecoder.decode(-1580383436467151L), Locale(StringDecoder.decode(-1580400616336335L), StringDecoder.decode(-1580413501238223L)))
                            format.format(calendar.time)
                        }
                        FieldsFilter(BarDataSet(firstDayBarEntries, StringDecoder.decode(-1580426386140111L)), dates, BarDataSet(votersBarEntries, StringDecoder.decode(-1580499400584143L)))
                    }
                }
            }
            // The two loaded lists as one: the first list's items, then the second's.
            8 -> (o1 as List<*>) + (o2 as List<*>)
            // Appends the single OtherUI after the list's items. The result is a new list.
            5 -> {
                val polls = o1 as List<OtherUI>
                val otherUI = o2 as OtherUI
                polls + listOf(otherUI)
            }
            else -> {
                // Reached by modes 0, 1, 6 and 7, and by any other mode without a branch. It pairs
                // the FlatUI with the OtherUI list unchanged.
                val flat = o1 as FlatUI
                val poll = o2 as List<OtherUI>
                flat to poll
            }
        }
    }

    /**
     * Ignores mode. o1 is the pair of sort states, o2 the filter state and o3 the task list.
     */
    override fun apply(o1: Any, o2: Any, o3: Any): Any {
        val tasks = o1 as Pair<*, *>
        val state = o2 as FilterState
        val tasks1 = o3 as List<*>
        // Sorting runs before filtering, so filterTasks receives tasks already ordered by the two
        // SortStates.
        return TaskFilters.filterTasks(TaskFilters.sortTasks(tasks1 as List<Task>, tasks as Pair<SortState, SortState>), state)
    }

    /**
     * Each call builds new extractor instances, so streams never share extractor state.
     */
    override fun createExtractors(): Array<Extractor> {
        return when(mode) {
            // Only mode 1 gets a MatroskaExtractor. Every other mode gets an AdtsExtractor.
            1 -> arrayOf<Extractor>(MatroskaExtractor(0))
            else -> arrayOf<Extractor>(AdtsExtractor())
        }
    }

    /**
     * Ignores mode. Any listener not of type e throws ClassCastException at the cast.
     */
    override fun invoke(p0: Any) {
        (p0 as e).a()
    }

    companion object{
        /**
         * Mode 0 pairs its two inputs in the two-argument apply and gives an AdtsExtractor as a
         * factory.
         */
        @JvmField
        val pairer = ScreenMappers(0)

        /** The report table's name for [pairer]. */
        @JvmField
        val pairWrapper = pairer

        /**
         * Mode 1 is the only instance whose factory gives a MatroskaExtractor. As a two-argument
         * function, it pairs its inputs.
         */
        @JvmField
        val moduleFactory = ScreenMappers(1)

        /**
         * Mode 3 pairs each voter's merged value with its poll changes.
         */
        @JvmField
        val voterMerger = ScreenMappers(3)

        /**
         * Mode 4 builds chart data from two date lists.
         */
        @JvmField
        val chartRangeBuilder = ScreenMappers(4)

        /**
         * Mode 5 appends one OtherUI to a list.
         */
        @JvmField
        val uiListMerger = ScreenMappers(5)

        /**
         * Mode 6 has no branch of its own. The three-argument apply sorts and filters tasks
         * regardless of mode.
         */
        @JvmField
        val filterCombiner = ScreenMappers(6)

        /**
         * Mode 7 has no branch of its own, so as a two-argument function it pairs a FlatUI with an
         * OtherUI list.
         */
        @JvmField
        val pairChange = ScreenMappers(7)

        /** The location list followed by the street's loaded rows (ConditionalLoadFunction). */
        @JvmField
        val ZIP_LISTS = ScreenMappers(8)
    }
}
