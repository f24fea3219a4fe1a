/*
 * Bundles several callbacks into one class whose integer kind picks the behaviour: an ExoPlayer
 * extractor factory, a listener-set event, and an RxJava BiFunction that combines two upstream
 * values. Callers use a preset instance from the companion object, and apply casts both arguments
 * to the classes its kind expects, so an argument of another class fails with ClassCastException.
 * The chart kind groups voters by join date into day, week or month entries and returns averaged Y
 * points with formatted X labels. The other kinds pair voters with polls, pair location and
 * organization trees, attach geo points, or merge location lists by id.
 */
package app.analytics.functions

import android.icu.text.SimpleDateFormat
import com.github.mikephil.charting.data.Entry
import com.quadatro.core.data.mapper.applyChanges as applyVoterPollChanges
import com.quadatro.core.data.model.Location
import com.quadatro.core.data.model.TreeObjects.LocationsTreeObj
import com.quadatro.core.data.model.TreeObjects.OrganizationsTreeObj
import com.quadatro.core.data.model.VoterExt
import com.quadatro.core.data.model.VoterPollExt
import com.quadatro.core.data.model.surveySubjects.Voter
import com.quadatro.orgovik.features.analitycs.domain.ChartPoints
import com.quadatro.orgovik.features.analitycs.domain.ChartTimeMode
import com.quadatro.orgovik.features.analitycs.domain.ChartTimeType
import com.quadatro.orgovik.features.analitycs.domain.filterAndSortPoints
import com.quadatro.orgovik.features.analitycs.domain.parseDate
import com.quadatro.orgovik.features.analitycs.domain.rangeByDay
import com.quadatro.orgovik.features.analitycs.domain.rangeByMonth
import com.quadatro.orgovik.features.analitycs.domain.rangeByWeek
import com.quadatro.orgovik.features.locations.domain.TaskLocationsInteractor
import java.util.Calendar
import java.util.Collections
import java.util.Locale
import strings.StringDecoder
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.extractor.Extractor
import com.google.android.exoplayer2.extractor.ExtractorsFactory
import com.google.android.exoplayer2.extractor.jpeg.JpegExtractor
import com.google.android.exoplayer2.extractor.mp4.FragmentedMp4Extractor
import com.google.android.exoplayer2.extractor.ts.Ac3Extractor
import com.google.android.exoplayer2.util.ListenerSet

/**
 * The kind value is fixed at construction and read by every override. The same number picks an
 * extractor set in createExtractors and a combining branch in apply, and numbers with no branch of
 * their own fall to each when's else branch.
 */
class VoterFunctions(val kind: Int) :
    ExtractorsFactory,
    ListenerSet.Event<Any>,
    io.reactivex.functions.BiFunction<Any, Any, Any> {

    /**
     * Kind 2 yields a JPEG extractor and kind 3 a fragmented MP4 extractor. Every other kind,
     * which includes all six companion instances, yields an AC-3 extractor. Each call builds a
     * fresh array with a fresh extractor.
     */
    override fun createExtractors(): Array<Extractor> = when (kind) {
        2 -> arrayOf(
            JpegExtractor()
        )

        // Flags are 0, with no timestamp adjuster, no sideloaded track, an empty list of
        // closed-caption formats and no extra emsg output.
        3 -> arrayOf(
            FragmentedMp4Extractor(0, null, null, Collections.emptyList(), null)
        )

        else -> arrayOf(
            Ac3Extractor()
        )
    }

    /**
     * Runs the listener-set event by casting the listener to the shown class and calling c on it;
     * a listener of any other type throws ClassCastException.
     */
    override fun invoke(i: Any) {
        (i as app.dispatch2.e).c()
    }

    /**
     * Forwards a seek-processed notification to the given listener; this method belongs to none of
     * the implemented interfaces.
     */
    fun f(i: Player.EventListener) {
        i.onSeekProcessed()
    }

    /**
     * Both arguments arrive as Any and are cast inside each branch. For list casts only the List
     * itself is checked, so a wrong element type fails later, when an element is read.
     */
    override fun apply(r: Any, other: Any): Any {
        return when(kind) {
            5 -> {

                // Each VoterExt contributes its merged voter, and polls are matched by voterId
                // against that voter's id. The first matching poll wins, and a voter with no poll
                // is paired with null. The search is linear, so n voters and m polls cost up to n
                // times m comparisons.
                val merged = r as List<VoterExt>
                val polls = other as List<VoterPollExt>

                merged.map { it.merged }
                    .map { merga ->
                        val poll = polls.firstOrNull {
                            it.voterPoll.voterId == merga.id
                        }

                        // A missing poll skips applyChanges and leaves mergedPoll null.
                        val mergedPoll = poll?.applyVoterPollChanges()

                        merga pairVoter mergedPoll
                    }
            }

            // Average commitment of the voters grouped by the day, week or month they joined
            6 -> {
                val merged = r as List<Voter>
                val chart = other as ChartTimeMode

                // All three modes follow the same steps. They find the earliest and latest join
                // dates, build a range between them, average ourCandidateCommitment for each range
                // entry, and format each entry as an X label.
                when(chart.mode) {
                    ChartTimeType.DAYS ->{
                        val list = merged
                        // Voters whose join date is missing or yields no time rank last through
                        // Long.MAX_VALUE. firstElement is null when the list is empty or when the
                        // chosen voter has no joinedAt.
                        val firstElement = list.minByOrNull {
                            it.joinedAt?.let {
                                parseDate(it).time?.time
                            } ?: Long.MAX_VALUE
                        }
                            ?.joinedAt?.let { parseDate(it) }

                        // Without a start date the chart falls back to a label-only range from
                        // seven days ago up to now, with no Y points. For example, run on the
                        // 10th, the range starts on the 3rd.
                        if(firstElement == null) {
                            val revertSevenDays = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, -7) }
                            val calendar = Calendar.getInstance()
                            val range = rangeByDay(start = revertSevenDays, end = calendar)
                            val timeX = range.map { time ->
                                SimpleDateFormat(
                                    StringDecoder.decode(-1581096401038287L),
                                    Locale(StringDecoder.decode(-1581126465809359L), StringDecoder.decode(-1581139350711247L))
                                ).format(time.time)
                            }
                            return@apply ChartPoints(
                                pointsY = emptyList(),
                                pointsX = timeX,
                            )
                        }
                        // Here the fallback is 0L, so undated voters rank lowest and a dated voter
                        // is preferred as the maximum. The exception is raised only when the
                        // chosen voter has no joinedAt.
                        val ending = list.maxByOrNull {
                            it.joinedAt?.let {
                                parseDate(it).time?.time
                            } ?: 0L
                        }
                            ?.joinedAt?.let { parseDate(it) } ?: throw Exception(StringDecoder.decode(-1581152235613135L))

                        val range = rangeByDay(
                            start = firstElement,
                            end = ending

                        )
                        // Each range entry's index becomes its X coordinate. Matching uses
                        // Calendar.equals, which compares the instant and the calendar settings,
                        // so a voter counts toward an entry only when its parsed date equals that
                        // entry exactly.
                        val points = range.mapIndexed { index, date ->
                            val sameDate = list.filter {
                                it.joinedAt?.let { parseDate(it) } == date
                            }
                            val beatComeOnDays = sameDate
                                .sumOf { it.ourCandidateCommitment?.toDouble() ?: 0.0 }

                            // The Y value is the mean commitment, with null commitments counted as
                            // 0. For example, commitments 4, null and 2 on one day give 6 / 3 = 2.
                            // An entry with no voters gives 0 / 0, which is NaN as a Float.
                            ChartPoint(
                                x = index,
                                y = beatComeOnDays.toFloat() / sameDate.size
                            )
                        }

                        // Labels are built from the same range as the points, so label i belongs
                        // to the entry with x = i. A new formatter is created for each entry.
                        val timeX = range.map { time ->
                            SimpleDateFormat(
                                StringDecoder.decode(-1581203775220687L),
                                Locale(StringDecoder.decode(-1581233839991759L), StringDecoder.decode(-1581246724893647L))
                            ).format(time.time)
                        }
                        // Points pass through filterAndSortPoints before they are returned, while
                        // the labels are returned unchanged.
                        return@apply ChartPoints(
                            pointsY = points.filterAndSortPoints(),
                            pointsX = timeX,
                        )
                    }

                    // Month mode snaps every date to day 1 of its month: both range ends and each
                    // voter's date inside the filter. All voters of one month then compare against
                    // the same start-of-month entry, and the time of day from parseDate is kept.
                    ChartTimeType.MOUNTHS -> {
                        val list = merged
                        val firstElement = list.minByOrNull {
                            it.joinedAt?.let {
                                parseDate(it).time?.time
                            } ?: Long.MAX_VALUE
                        }
                            ?.joinedAt?.let { parseDate(it) }
                            ?.apply {
                                set(Calendar.DAY_OF_MONTH, 1)
                            }

                        if(firstElement == null) {
                            // The fallback range reaches seven months back from now.
                            val revertSevenDays = Calendar.getInstance().apply { add(Calendar.MONTH, -7) }
                            val calendar = Calendar.getInstance()
                            val range = rangeByMonth(start = revertSevenDays, end = calendar)
                            val timeX = range.map { time ->
                                SimpleDateFormat(
                                    StringDecoder.decode(-1582006934105039L),
                                    Locale(StringDecoder.decode(-1582024113974223L), StringDecoder.decode(-1582036998876111L))
                                ).format(time.time)
                            }
                            return@apply ChartPoints(
                                pointsY = emptyList(),
                                pointsX = timeX,
                            )
                        }
                        val ending = list.maxByOrNull {
                            it.joinedAt?.let {
                                parseDate(it).time?.time
                            } ?: 0L
                        }
                            ?.joinedAt?.let { parseDate(it) }
                            ?.apply {
                                set(Calendar.DAY_OF_MONTH, 1)
                            } ?: throw Exception(StringDecoder.decode(-1582049883777999L))

                        val range = rangeByMonth(
                            start = firstElement,
                            end = ending

                        )
                        val points = range.mapIndexed { index, date ->
                            val sameDate = list.filter {
                                // The day-1 snap is repeated on each voter's own parsed date so it
                                // lines up with the snapped range entries.
                                it.joinedAt?.let { parseDate(it) }?.apply { set(Calendar.DAY_OF_MONTH, 1) } == date
                            }
                            val beatComeOnDays = sameDate
                                .sumOf { it.ourCandidateCommitment?.toDouble() ?: 0.0 }
                            ChartPoint(
                                x = index,
                                y = beatComeOnDays.toFloat() / sameDate.size
                            )
                        }

                        val timeX = range.map { time ->
                            SimpleDateFormat(
                                StringDecoder.decode(-1582101423385551L),
                                Locale(StringDecoder.decode(-1582118603254735L), StringDecoder.decode(-1582131488156623L))
                            ).format(time.time)
                        }
                        return@apply ChartPoints(
                            pointsY = points.filterAndSortPoints(),
                            pointsX = timeX,
                        )
                    }

                    // Week mode sets DAY_OF_WEEK to 0 on both ends and on every voter's date.
                    // Voters of one week then land on a single entry, provided the entries from
                    // rangeByWeek carry the same adjustment.
                    ChartTimeType.WEEKS -> {
                        val list = merged
                        val firstElement = list.minByOrNull {
                            it.joinedAt?.let {
                                parseDate(it).time?.time
                            } ?: Long.MAX_VALUE
                        }
                            ?.joinedAt?.let { parseDate(it) }
                            ?.apply {
                                set(Calendar.DAY_OF_WEEK, 0)
                            }

                        if(firstElement == null) {
                            // The fallback range reaches seven weeks back from now.
                            val revertSevenDays = Calendar.getInstance().apply { add(Calendar.WEEK_OF_YEAR, -7) }
                            val calendar = Calendar.getInstance()
                            val range = rangeByWeek(start = revertSevenDays, end = calendar)
                            val timeX = range.map { time ->
                                SimpleDateFormat(
                                    StringDecoder.decode(-1581568847440847L),
                                    Locale(StringDecoder.decode(-1581581732342735L), StringDecoder.decode(-1581594617244623L))
                                ).format(time.time)
                            }
                            return@apply ChartPoints(
                                pointsY = emptyList(),
                                pointsX = timeX,
                            )
                        }
                        val ending = list.maxByOrNull {
                            it.joinedAt?.let {
                                parseDate(it).time?.time
                            } ?: 0L
                        }
                            ?.joinedAt?.let { parseDate(it) }
                            ?.apply {
                                set(Calendar.DAY_OF_WEEK, 0)
                            } ?: throw Exception(StringDecoder.decode(-1581607502146511L))

                        val range = rangeByWeek(
                            start = firstElement,
                            end = ending

                        )
                        val points = range.mapIndexed { index, date ->
                            val sameDate = list.filter {
                                it.joinedAt?.let { parseDate(it) }?.apply { set(Calendar.DAY_OF_WEEK, 0) } == date
                            }
                            val beatComeOnDays = sameDate
                                .sumOf { it.ourCandidateCommitment?.toDouble() ?: 0.0 }
                            ChartPoint(
                                x = index,
                                y = beatComeOnDays.toFloat() / sameDate.size
                            )
                        }

                        val timeX = range.map { time ->
                            SimpleDateFormat(
                                StringDecoder.decode(-1581659041754063L),
                                Locale(StringDecoder.decode(-1581671926655951L), StringDecoder.decode(-1581684811557839L))
                            ).format(time.time)
                        }
                        return@apply ChartPoints(
                            pointsY = points.filterAndSortPoints(),
                            pointsX = timeX,
                        )
                    }
                }
            }

            7 -> {
                // Pairs a locations tree with an organizations tree without changing either; kind
                // 8 expects exactly this Pair type as its first argument.
                val first = r as LocationsTreeObj
                val second = other as OrganizationsTreeObj
                first to second
            }

            8 -> {
                // Delegates to TaskLocationsInteractor with the tree pair and a list whose entries
                // may be null; the result is whatever that call returns.
                TaskLocationsInteractor.attachGeoPointsToLocations(r as Pair<LocationsTreeObj, OrganizationsTreeObj>,
                    other as List<VoterExt?>
                )
            }

            // Joins the locations of the pair with the given list, keeping the first location of each id
            else -> {
                // Every kind except 5 through 8 lands here, including kind 1 and kind 9 from the
                // companion object. Only the first element of the pair is merged, and the second
                // is carried through untouched.
                val pair = r as Pair<Collection<Location>, Any?>
                val list = other as List<Location>
                // The pair's locations come first, so on a duplicate id they win over the list.
                // For example, [A(1), B(2)] plus [C(2), D(3)] gives [A, B, D].
                val combined = pair.first + list

                // HashSet.add returns false for an id already seen, and a null id is kept once
                // like any other value. The result keeps the combined order.
                val seen = HashSet<Any?>()
                val result = ArrayList<Location>()

                for (node in combined) {
                    val id = node.id
                    if (seen.add(id)) result.add(node)
                }

                result to pair.second
            }

        }
    }

    /**
     * Each instance holds only its kind, so the number passed here fixes the whole behaviour of
     * each shared instance.
     */
    companion object {
        /**
         * Kind 1 matches only the else branch of apply, so this instance performs the location
         * merge and builds AC-3 extractors.
         */
        val DISTINCT_BY_ID = VoterFunctions(1)

        val MATCH_VOTERS_WITH_POLLS = VoterFunctions(5)

        val CHART_TIME_SERIES = VoterFunctions(6)

        val PAIR_OF_TREES = VoterFunctions(7)

        /**
         * Kind 8 runs the branch of apply that calls attachGeoPointsToLocations.
         */
        val FILTER_LOCATIONS_BY_PAIRS = VoterFunctions(8)

        val DISTINCT_PAIR_LISTS = VoterFunctions(9)
    }
}
