/*
 * Provides one callback class whose integer kind selects what most of its interface methods do:
 * RxJava predicate and bi-function, tab titles for TabLayoutMediator, ExoPlayer extractor factory,
 * listener event and ID3 frame predicate. The companion holds shared instances for kinds 0 and 5
 * to 14. The methods that switch on kind fall to a default branch for any kind they do not name.
 * The largest path, apply with kind 7, sorts FullTask items into four status buckets keyed by
 * start of day and builds a day, week or month range. It then turns per-date counts and formatted
 * labels into a ReportFilter of four bar data sets.
 */
package app.analytics.functions

import android.icu.text.SimpleDateFormat
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.quadatro.core.data.model.FullTask
import com.quadatro.core.data.model.TreeObjects.LocationsTreeObj
import com.quadatro.core.data.model.UserExt
import com.quadatro.core.system.dialogs.addFormattedDate
import com.quadatro.core.system.dialogs.mergeLists
import com.quadatro.orgovik.AppUtils
import com.quadatro.orgovik.features.analitycs.domain.ChartTimeMode
import com.quadatro.orgovik.features.analitycs.domain.ChartTimeType
import com.quadatro.orgovik.features.analitycs.domain.ReportFilter
import com.quadatro.orgovik.features.analitycs.domain.rangeByDay
import com.quadatro.orgovik.features.analitycs.domain.rangeByMonth
import com.quadatro.orgovik.features.analitycs.domain.rangeByWeek
import com.quadatro.orgovik.features.analitycs.domain.startOfDay
import com.quadatro.orgovik.features.locations.data.GeoCategoryFetcher
import com.quadatro.orgovik.features.polls.presentation.view.BasePollFragment
import com.quadatro.orgovik.features.requests.presentation.list.view.RequestListFragment
import com.quadatro.orgovik.features.supporters.presentation.table.view.SupSortFragment
import com.google.android.exoplayer2.extractor.mkv.MatroskaExtractor
import strings.StringDecoder
import com.google.android.exoplayer2.util.ListenerSet
import com.google.android.exoplayer2.metadata.id3.Id3Decoder
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Predicate
import com.google.android.exoplayer2.extractor.Extractor
import com.google.android.exoplayer2.extractor.ExtractorsFactory
import com.google.android.exoplayer2.extractor.ts.DefaultTsPayloadReaderFactory
import com.google.android.exoplayer2.extractor.ts.TsExtractor
import com.google.android.exoplayer2.extractor.ts.PsExtractor
import com.google.android.exoplayer2.util.TimestampAdjuster
import com.google.android.exoplayer2.Player
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Every instance implements all interfaces, so calling a method meant for another kind still runs
 * that method's default branch rather than failing.
 */
class MultiFunction(@JvmField val kind: Int) :
    Predicate<Any>, BiFunction<Any, Any, Any>,
    TabLayoutMediator.TabConfigurationStrategy, ExtractorsFactory, ListenerSet.Event<Player.Listener>,
    Id3Decoder.FramePredicate  {
    companion object{
        /**
         * Kind 0 reaches only the final branch of apply, which pairs the two lists.
         */
        @JvmField val PAIR_OF_LISTS = MultiFunction(0)
        /**
         * Kind 5 reaches only the default branch of test, which negates a Boolean.
         */
        @JvmField val NEGATED_BOOLEAN = MultiFunction(5)
        @JvmField val USER_FILTER = MultiFunction(6)
        /**
         * Kind 7 selects the chart-building branch of apply.
         */
        @JvmField val CHART_DATA_BUILDER = MultiFunction(7)
        @JvmField val LOCATION_PAIR = MultiFunction(8)
        @JvmField val TASK_TREE_PAIR = MultiFunction(9)
        @JvmField val LIST_PAIR_10 = MultiFunction(10)
        /**
         * Kind 11 selects the first title set in onConfigureTab, and kinds 12 to 14 share the
         * other set.
         */
        @JvmField val REQUEST_TAB_CONFIGURER = MultiFunction(11)
        @JvmField val TAB_CONFIGURER_12 = MultiFunction(12)
        @JvmField val TAB_CONFIGURER_13 = MultiFunction(13)
        @JvmField val TAB_CONFIGURER_14 = MultiFunction(14)
    }

    override fun invoke(
        newPos: Player.Listener
    ) {
        // Sent as a ListenerSet event, so each registered listener gets this call with reason code
        // 1, whatever the kind.
        newPos.onPositionDiscontinuity(1)
    }

    override fun evaluate(
        lerpFlags: Int,
        flags: Int,
        firstMax: Int,
        lastMax: Int,
        maskBit: Int
    ): Boolean {
        // read only so that Id3Decoder gets initialised
        Id3Decoder.NO_FRAMES_PREDICATE
        // Returns false for every frame identifier, so an Id3Decoder given this predicate selects
        // no frames.
        return false
    }

    override fun test(it: Any): Boolean {
        return when(kind){
            // Yields true only when the list's first element is a UserExt whose user id is 0. An
            // empty list, a null element or a null user gives null, which is not equal to 0L, so
            // the result is false. A first element of another type throws ClassCastException.
            6 -> ((it as List<*>).getOrNull(0) as UserExt?)?.user?.id == 0L
            else -> {
                // touches the companion so that BasePollFragment gets initialised
                BasePollFragment
                // Any value that is not a Boolean throws ClassCastException here.
                !(it as Boolean)
            }
        }
    }

    override fun onConfigureTab(
        tab: TabLayout.Tab,
        position: Int
    ) {
        when(kind){
            11 -> {
                // read only so that RequestListFragment gets initialised
                RequestListFragment.DEFAULT_PAGE
                // Positions 0 and 1 get their own titles, and every other position shares the
                // third.
                tab.setText(when(position){
                    0 -> StringDecoder.decode(-1705624682818511L)
                    1 -> StringDecoder.decode(-1705667632491471L)
                    else -> StringDecoder.decode(-1705719172099023L)
                })
            }
            else -> {
                // read only so that SupSortFragment gets initialised
                SupSortFragment.DEFAULT_POSITION
                // Same position rule as kind 11, with a different set of titles.
                tab.setText(when(position){
                    0 -> StringDecoder.decode(-1255606599478223L)
                    1 -> StringDecoder.decode(-1255645254183887L)
                    else -> StringDecoder.decode(-1255709678693327L)
                })
            }
        }
    }


    override fun apply(
        menu: Any,
        parent: Any
    ): Any {
        return when(kind){
            8 -> {
                val menuList = menu as List<Any?>
                val parentList = parent as List<Any?>
                // touches the companion so that GeoCategoryFetcher gets initialised
                GeoCategoryFetcher
                // The result is whatever mergeLists returns. Each list is passed once beside its
                // numeric key and then again at the end.
                mergeLists(-1760149292641231L, menuList, -1760183652379599L, parentList, menuList, parentList)
            }
            9 -> {

                // Both casts throw ClassCastException if the arguments have other types.
                Pair(menu as FullTask, parent as LocationsTreeObj)
            }
            7 -> {
                val tasks = menu as List<FullTask>
                val mode = parent as ChartTimeMode
                // High bucket: tasks whose status equals either of two values, keyed by the start
                // of day of their start time.
                val highTasks =
                    tasks.filter {
                        it.status == StringDecoder.decode(-1582225977437135L) ||
                            it.status == StringDecoder.decode(-1582243157306319L)
                    }.map { startOfDay(it.startTime) }
                // Middle bucket: tasks with one status whose stop time gives a positive
                // AppUtils.compareWithNow result, keyed by start time.
                val middleTasks =
                    tasks
                        .filter {
                            it.status == StringDecoder.decode(-1582273222077391L) &&
                                AppUtils.compareWithNow(Date(it.stopTime)) > 0
                        }
                        .map { startOfDay(it.startTime) }
                // Low bucket is keyed by stop time rather than start time.
                val lowTasks =
                    tasks.filter { it.status == StringDecoder.decode(-1582324761684943L) }.map { startOfDay(it.stopTime) }
                // Alarmed bucket: any status but one, with compareWithNow of the stop time at or
                // below zero. A task can therefore be counted here and in another bucket.
                val alarmedTasks =
                    tasks.filter {
                        it.status != StringDecoder.decode(-1582363416390607L) &&
                            AppUtils.compareWithNow(Date(it.stopTime)) <= 0
                    }.map { startOfDay(it.stopTime) }
                // Bucket calendars get the same field change that the range endpoints get below. A
                // bar's count depends on exact time equality between the two.
                when(mode.mode){
                    ChartTimeType.WEEKS -> {
                        listOf(highTasks, middleTasks, lowTasks, alarmedTasks).forEach { it.forEach { task -> task.set(
                            Calendar.DAY_OF_WEEK, 0) } }
                    }
                    ChartTimeType.MOUNTHS -> {
                        listOf(highTasks, middleTasks, lowTasks, alarmedTasks).forEach { it.forEach { task -> task.set(Calendar.DAY_OF_MONTH, 1) } }
                    }
                    else -> {}
                }
                // Null only when tasks is empty, which selects the placeholder chart.
                val startItem = tasks.map { it.startTime }.minOrNull()?.let { startOfDay(it) }
                if(startItem == null) {
                    val emptyBaseListValue = emptyList<BarEntry>()
                    val high = BarDataSet(emptyBaseListValue, StringDecoder.decode(-1582402071096271L))
                    val mid = BarDataSet(emptyBaseListValue, StringDecoder.decode(-1582427840900047L))
                    val low = BarDataSet(
                        emptyBaseListValue,
                        StringDecoder.decode(-1582466495605711L)
                    )
                    val alarmed = BarDataSet(
                        emptyBaseListValue,
                        StringDecoder.decode(-1582518035213263L)
                    )
                    // Placeholder range ends now and starts seven units earlier. For example, in
                    // DAYS mode it runs from seven days ago to today.
                    val start = Calendar.getInstance().apply {
                        add(when(mode.mode){
                            ChartTimeType.DAYS -> Calendar.DAY_OF_YEAR
                            ChartTimeType.MOUNTHS -> Calendar.MONTH
                            ChartTimeType.WEEKS -> Calendar.WEEK_OF_YEAR
                        }, -7)
                    }
                    val end = Calendar.getInstance()
                    // This when names no else branch, so it covers all three ChartTimeType values.
                    val rangeDays = when(mode.mode){
                        ChartTimeType.DAYS -> start.rangeByDay(end)
                        ChartTimeType.WEEKS -> start.rangeByWeek(end)
                        ChartTimeType.MOUNTHS -> start.rangeByMonth(end)
                    }
                    val labels = mutableListOf<String>()
                    rangeDays.forEach {
                        val format = when(mode.mode){
                            ChartTimeType.DAYS -> StringDecoder.decode(-1582853042662351L)
                            ChartTimeType.MOUNTHS -> StringDecoder.decode(-1582895992335311L)
                            ChartTimeType.WEEKS -> StringDecoder.decode(-1582883107433423L)
                        }
                        // A new SimpleDateFormat and Locale are built for every date in the range.
                        val locale = Locale(StringDecoder.decode(-1582913172204495L), StringDecoder.decode(-1582926057106383L))
                        it.addFormattedDate(SimpleDateFormat(format, locale), labels)
                    }
                    // Returns straight from apply with four empty data sets and one label per
                    // range date.
                    return ReportFilter(high, mid, low, alarmed, labels)
                } else {
                    // Here tasks is non-empty, so the range spans from the earliest start day to
                    // the latest stop day.
                    val endItem = tasks.map { it.stopTime }.maxOrNull()?.let { startOfDay(it) }
                        ?: throw Exception(StringDecoder.decode(-1582938942008271L))
                    val rangeDays = when(mode.mode){
                        ChartTimeType.DAYS -> startItem.rangeByDay(endItem)
                        ChartTimeType.WEEKS -> {
                            // The week and month endpoints are adjusted in place on the calendars
                            // before the range is built.
                            startItem.set(Calendar.DAY_OF_WEEK, 0)
                            endItem.set(Calendar.DAY_OF_WEEK, 0)
                            startItem.rangeByWeek(endItem)
                        }
                        ChartTimeType.MOUNTHS -> {
                            startItem.set(Calendar.DAY_OF_MONTH, 1)
                            endItem.set(Calendar.DAY_OF_MONTH, 1)
                            startItem.rangeByMonth(endItem)
                        }
                    }
                    // Each bar sits at its date's index, and its height is the number of bucket
                    // entries with the same time. For example, two high tasks on the second range
                    // date give BarEntry(1f, 2f).
                    val highEntrOfle = rangeDays.mapIndexed{index, date ->
                        BarEntry(
                            index.toFloat(),
                            highTasks.filter { it.time == date.time }.size.toFloat()
                        )
                    }
                    val midRangeDays = rangeDays.mapIndexed{index, date ->
                        BarEntry(index.toFloat(), middleTasks.filter { it.time == date.time }.size.toFloat())
                    }
                    val lowRangeDays = rangeDays.mapIndexed{index, date ->
                        BarEntry(index.toFloat(), lowTasks.filter { it.time == date.time }.size.toFloat())
                    }
                    val alarmedRangeDays = rangeDays.mapIndexed{index, date ->
                        BarEntry(index.toFloat(), alarmedTasks.filter { it.time == date.time }.size.toFloat())
                    }
                    // Labels are built in range order, so label i describes bar i in every data
                    // set.
                    val labels = mutableListOf<String>()
                    rangeDays.forEach {
                        val format = when(mode.mode){
                            ChartTimeType.DAYS -> StringDecoder.decode(-1583003366517711L)
                            ChartTimeType.MOUNTHS -> StringDecoder.decode(-1583046316190671L)
                            ChartTimeType.WEEKS -> StringDecoder.decode(-1583033431288783L)
                        }
                        val locale = Locale(StringDecoder.decode(-1583063496059855L), StringDecoder.decode(-1583076380961743L))
                        it.addFormattedDate(SimpleDateFormat(format, locale), labels)
                    }
                    // The data sets are passed to ReportFilter in the order high, middle, low,
                    // alarmed, with the labels last.
                    val high = BarDataSet(highEntrOfle, StringDecoder.decode(-1583089265863631L))
                    val mid = BarDataSet(midRangeDays, StringDecoder.decode(-1583115035667407L))
                    val low = BarDataSet(lowRangeDays, StringDecoder.decode(-1583153690373071L))
                    val alarmed = BarDataSet(alarmedRangeDays, StringDecoder.decode(-1583205229980623L))
                    return ReportFilter(high, mid, low, alarmed, labels)
                }
            }
            else -> {

                // Covers every kind other than 7, 8 and 9, including kinds 0 and 10. Both
                // arguments must be lists or the cast throws.
                return Pair(menu as List<Any?>,parent as List<Any?>)
            }

        }
    }

    /**
     * Each call builds a new single-element array with a fresh extractor chosen by kind. Any kind
     * other than 1 or 2 gets the transport stream extractor.
     */
    override fun createExtractors(): Array<Extractor> {
        return when(kind){
            1 -> arrayOf<Extractor>(MatroskaExtractor(0))
            2 -> arrayOf<Extractor>(PsExtractor())
            else -> arrayOf<Extractor>(TsExtractor(1, TimestampAdjuster(0L), DefaultTsPayloadReaderFactory(0)))
        }
    }

}
