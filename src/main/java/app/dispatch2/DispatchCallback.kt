/*
 * Serves several Android, Material and RxJava callback interfaces from one object that casts its
 * captured target to whatever each callback needs. A popup dismiss either stores the dashboard's
 * chart mode as JSON or cancels a coroutine scope. Tab setup labels a task-tree screen's tabs, and
 * a Completable start hands off to the voter questions flow. A two-argument combiner fills the
 * filter screen's choice lists from tasks, a listener delivery passes on a DRM error, and a Single
 * start reads the device's calendars. Each method assumes its target type, so a mismatch throws
 * ClassCastException when that callback runs.
 */
package app.dispatch2

import app.helpers.AppUtils
import android.provider.CalendarContract
import androidx.appcompat.widget.PopupMenu
import com.google.android.exoplayer2.drm.DefaultDrmSessionManager
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.gson.Gson
import com.quadatro.orgovik.App
import com.quadatro.orgovik.features.analitycs.domain.ChartTimeMode
import com.quadatro.orgovik.features.analitycs.presentation.dashboard.view.DashboardFragment
import com.quadatro.orgovik.features.locations.presentation.view.TaskTreesFragment
import com.quadatro.orgovik.features.scheduler.domain.CalendarItem
import com.quadatro.orgovik.features.tasklist.data.FilterState
import com.quadatro.orgovik.features.tasklist.presentation.view.FilterFragment
import com.quadatro.orgovik.features.votercard.presentation.viewmodel.VoterViewModel
import com.quadatro.orgovik.features.locations.presentation.view.FullTaskArgs
import io.reactivex.functions.BiFunction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import io.reactivex.CompletableEmitter
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import io.reactivex.CompletableOnSubscribe
import strings.StringDecoder
import android.text.format.DateUtils
import com.quadatro.core.data.model.FullTask
import com.quadatro.core.data.model.Task
import com.quadatro.core.data.model.TaskType
import com.quadatro.orgovik.features.tasklist.presentation.view.DateComparator
import com.quadatro.orgovik.features.tasklist.presentation.view.DateOrderComparator
import com.quadatro.orgovik.features.tasklist.presentation.view.StringComparator
import com.quadatro.orgovik.features.tasklist.presentation.view.StringOrderComparator
import com.quadatro.orgovik.features.tasklist.presentation.view.TaskTypeComparator
import dashboard.DashboardViewModel
import java.util.Date

/**
 * Shared callback implementation; each interface method works on the captured [target].
 * [kind] only selects the popup-dismiss behaviour: 1 saves the dashboard chart mode,
 * anything else cancels the captured coroutine scope.
 */
class DispatchCallback(
    val target: Any,
    val kind: Int,
) :
    ListenerDispatcher.MessageHandler<GeoPointCallback>,
    PopupMenu.OnDismissListener,
    TabLayoutMediator.TabConfigurationStrategy,
    SingleOnSubscribe<List<CalendarItem>>,
    BiFunction<Any, Any, Any>,
    CompletableOnSubscribe {

    override fun onDismiss(menu: PopupMenu) {
        when (kind) {
            1 -> {
                val f = target as DashboardFragment
                val viewModel = f.viewModel
                val editor = viewModel.preferences.edit()
                // The key comes from the helper, given the editor; the mode falls back to the
                // default when the view model holds none.
                val key = AppUtils.prefKey(-1589471587265487L, editor, -1589527421840335L)
                val mode = viewModel.timeMode.value ?: ChartTimeMode.defaultMode()
                editor.putString(key, Gson().toJson(mode))
                // apply() writes asynchronously, so the popup closes without waiting on disk.
                editor.apply()
            }

            else -> {
                // Every kind other than 1 lands here, so such a callback's target must be a
                // CoroutineScope; a null cause cancels it and its children plainly.
                val scope = target as CoroutineScope
                scope.cancel(null)
            }
        }
    }

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        val f = target as TaskTreesFragment
        val text = when (position) {
            // The first tab's label depends on the task: a null or empty location list picks one
            // text, any locations pick the other.
            0 ->
                if (f.navArgs.data.locations.isNullOrEmpty()) {
                    StringDecoder.decode(-1845550422354895L)
                } else {
                    StringDecoder.decode(-1845503177714639L)
                }

            // Position 1 has its own label; every later position shares one fallback label.
            1 -> StringDecoder.decode(-1845601961962447L)
            else -> StringDecoder.decode(-1845653501569999L)
        }
        tab.setText(text)
    }

    override fun subscribe(b: CompletableEmitter) {
        val viewModel = (target as VoterViewModel)
        // Only the emitter is handed over; completion or error is left to the view model's flow.
        VoterViewModel.launchQuestionsFlow(viewModel, b)
    }

    /**
     * As a combiner, t must be a FilterState and u a task list; the fragment's lists are filled as
     * a side effect and the same state is returned.
     */
    override fun apply(t: Any, u: Any): Any {
        val f = target as FilterFragment
        val state = t as FilterState
        FilterFragment.applyTasks(f, state, u as List<*>)
        return state
    }

    override fun deliver(listener: GeoPointCallback) {
        // Here the target is the error itself, and each listener gets onError with it.
        val error = target as DefaultDrmSessionManager.MissingSchemeDataException
        listener.onError(error)
    }

    override fun subscribe(emitter: SingleEmitter<List<CalendarItem>>) {
        val contentResolver = App.getInstance().applicationContext.contentResolver

        // Columns are read by position below, so the projection order must stay id, then the two
        // strings CalendarItem takes.
        val cursor = contentResolver.query(
            CalendarContract.Calendars.CONTENT_URI,
            arrayOf(
                StringDecoder.decode(-1351251226192847L),
                StringDecoder.decode(-1351268406062031L),
                StringDecoder.decode(-1351358600375247L)
            ),
            StringDecoder.decode(-1351414434950095L),
            null,
            null
        )

        val calendars = mutableListOf<CalendarItem>()
        // A null cursor means the query could not run, so the Single fails at once.
        if (cursor == null) {
            emitter.onError(IllegalStateException(StringDecoder.decode(-1351465974557647L)))

        } else {

            while (cursor.moveToNext()) {
                calendars.add(
                    CalendarItem(
                        cursor.getLong(0),
                        cursor.getString(1),
                        cursor.getString(2)
                    )
                )
            }
            cursor.close()
            if (calendars.isEmpty()) {
                // tryOnError signals only if the subscriber hasn't disposed, otherwise returning
                // false instead of passing the error to the global handler.
                emitter.tryOnError(IllegalStateException(StringDecoder.decode(-1351740852464591L)))
            } else {
                emitter.onSuccess(calendars)
            }
        }
    }
}

/** The chart's time mode (days, weeks or months) as the dashboard holds it. */
private val DashboardViewModel.timeMode get() = chartTimeMode

/**
 * Used when the dashboard holds no chart mode yet.
 */
private fun ChartTimeMode.Companion.defaultMode() = createDefault()

/** The task the screen was opened with. */
private val FullTaskArgs.data: FullTask get() = task

/**
 * Fills the filter's choice lists from [tasks]: the start and end days (whole days, sorted), and
 * the producers, statuses and types, each led by null for "any".
 */
@Suppress("UNCHECKED_CAST")
private fun FilterFragment.Companion.applyTasks(fragment: FilterFragment, state: FilterState, tasks: List<*>) {
    // Unchecked: a non-Task element fails only when the mapping below reads it.
    val list = tasks as List<Task>
    // Integer division then multiplying back drops the time of day in UTC: a startTime of
    // 90,000,000 ms gives 1 day, so 86,400,000 ms.
    fragment.startDates = list.map { task -> Date((task.startTime / DateUtils.DAY_IN_MILLIS).toInt() * DateUtils.DAY_IN_MILLIS) }
        .distinct().sortedWith(DateComparator<Date>())
    // End days are truncated the same way but sorted with a different comparator than the start
    // days.
    fragment.endDates = list.map { task -> Date((task.stopTime / DateUtils.DAY_IN_MILLIS).toInt() * DateUtils.DAY_IN_MILLIS) }
        .distinct().sortedWith(DateOrderComparator<Date>())
    // Names are joined as "last first" before deduplication, so creators with identical names
    // merge; the leading null stays first as "any".
    fragment.producerNames = listOf<String?>(null) +
        list.map { task -> task.creator.name.last + " " + task.creator.name.first }.distinct().sortedWith(StringComparator<String>())
    fragment.taskStatuses = listOf<String?>(null) + list.map { task -> task.status }.distinct().sortedWith(StringOrderComparator<String>())
    // Types are deduplicated by equality, then ordered by their own comparator.
    fragment.taskTypes = listOf<TaskType?>(null) + list.map { task -> task.type }.distinct().sortedWith(TaskTypeComparator<TaskType>())
}
