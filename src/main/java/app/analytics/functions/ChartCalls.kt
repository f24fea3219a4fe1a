package app.analytics.functions

import android.icu.text.SimpleDateFormat
import com.github.mikephil.charting.data.Entry
import com.quadatro.core.data.model.VoterUI
import com.quadatro.core.data.model.surveySubjects.Voter
import com.quadatro.core.data.model.surveySubjects.VoterPoll
import com.quadatro.orgovik.features.analitycs.domain.ChartPoints
import mapping.SubjectMappers
import java.util.Calendar

/*
 * The chart builders of this package call the analytics helpers in another form than they are
 * written (start.rangeByMonth(end), points.filterAndSortPoints(), ChartPoints(pointsY, pointsX),
 * voter pairVoter poll); these forward to them.
 */

fun Calendar.rangeByDay(end: Calendar): List<Calendar> =
    com.quadatro.orgovik.features.analitycs.domain.rangeByDay(this, end)

fun Calendar.rangeByWeek(end: Calendar): List<Calendar> =
    com.quadatro.orgovik.features.analitycs.domain.rangeByWeek(this, end)

fun Calendar.rangeByMonth(end: Calendar): List<Calendar> =
    com.quadatro.orgovik.features.analitycs.domain.rangeByMonth(this, end)

/** Adds this date, formatted with [format], to [dates]. */
fun Calendar.addFormattedDate(format: SimpleDateFormat, dates: MutableList<String>) {
    dates.add(format.format(time))
}

fun List<Entry>.filterAndSortPoints(): List<Entry> =
    com.quadatro.orgovik.features.analitycs.domain.filterAndSortPoints(this)

/** The chart's points (y values at x = index) and the x labels. */
fun ChartPoints(pointsY: List<Entry>, pointsX: List<String>): ChartPoints =
    ChartPoints(entries = pointsY, labels = pointsX)

/** The voter with its poll (none: no answers yet). */
infix fun Voter.pairVoter(poll: VoterPoll?): VoterUI = SubjectMappers.voterWithPoll(this, poll)

/** One point of the loyalty chart: the value [y] at the position [x] on the x axis. */
class ChartPoint(x: Int, y: Float) : Entry(x.toFloat(), y)
