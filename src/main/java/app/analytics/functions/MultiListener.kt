/*
 * One class acts as the callback for many unrelated callers: each method casts the object held in
 * target to the type it needs, and kind picks a branch only in apply and onMenuItemClick. The
 * BiFunction branches combine two stream values into filter options, a pair of poll results, a
 * summary table or a month-grouped to-do list. The Rx subscribe overloads save a flat poll, read
 * calendar colours and emit a tracker flag. A target or kind that does not match the called method
 * fails at its cast with ClassCastException.
 */
package app.analytics.functions

import android.database.Cursor
import android.provider.CalendarContract
import android.view.MenuItem
import android.view.View
import com.google.android.material.navigation.NavigationView
import com.quadatro.calendar.models.Event
import com.quadatro.core.data.mapper.ChangesMapper
import com.quadatro.core.data.model.Content
import com.quadatro.core.data.model.FlatUI
import com.quadatro.core.data.model.FullTask
import com.quadatro.core.data.model.OtherExt
import com.quadatro.core.data.model.OtherPollExt
import com.quadatro.orgovik.App
import com.quadatro.orgovik.MainActivity
import com.quadatro.orgovik.features.analitycs.domain.ChartTimeMode
import com.quadatro.orgovik.features.analitycs.domain.ChartTimeType
import com.quadatro.orgovik.features.analitycs.presentation.dashboard.view.DashboardFragment
import com.quadatro.orgovik.features.content.data.FilterState
import com.quadatro.orgovik.features.content.presentation.view.ContentFilterFragment
import com.quadatro.orgovik.features.content.presentation.view.ContentStringComparator
import com.quadatro.orgovik.features.content.presentation.view.ContentStringOrderComparator
import com.quadatro.orgovik.features.locations.presentation.view.ActionExpandListenerStub
import com.quadatro.orgovik.features.locations.presentation.view.LocationsFragment
import com.quadatro.orgovik.features.locations.presentation.viewmodel.LocationsViewModelUIMode
import com.quadatro.orgovik.features.polls.presentation.view.FlatPollCompleteAction
import com.quadatro.orgovik.features.polls.presentation.view.FlatPollFragment
import com.quadatro.orgovik.features.reportingtable.domain.SummaryTableInteractor
import com.quadatro.orgovik.features.scheduler.domain.EventColorItem
import com.quadatro.orgovik.features.scheduler.domain.TodoListSortState
import com.quadatro.orgovik.system.extensions.applySchedulersCompletable
import com.test.viewtracker.api.TrackerManager
import androidx.appcompat.widget.PostedReceiverAction
import androidx.appcompat.widget.PopupMenu
import app.calendar.DateListItem
import app.calendar.EventListItem2
import com.google.android.exoplayer2.Player
import app.sorting.MessageQueue
import com.quadatro.orgovik.features.locations.presentation.viewmodel.LocationsViewModel
import androidx.navigation.ui.NavigationUI
import io.reactivex.CompletableEmitter
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import io.reactivex.CompletableOnSubscribe
import io.reactivex.functions.BiFunction
import scheduler.viewmodel.EventSortComparator
import scheduler.viewmodel.TodoListViewModel
import strings.StringDecoder
import java.util.Calendar
import java.util.Date
import kotlin.jvm.internal.Ref.BooleanRef
import com.quadatro.core.data.model.ColumnStructure
import com.quadatro.core.data.model.VoterUI
import com.quadatro.orgovik.features.polls.presentation.viewmodel.FlatPollViewModel

/**
 * Shared callback implementation; [kind] selects which behaviour is used
 * for the callbacks that serve several targets.
 */
class MultiListener(
    val target: Any,
    val kind: Int
) :
    ErrorListener.Handler,
    MessageQueue.MessageHandler,
    NavigationView.OnNavigationItemSelectedListener,
    PopupMenu.OnMenuItemClickListener,
    BiFunction<Any?, Any?, Any>,
    CompletableOnSubscribe,
    SingleOnSubscribe<List<EventColorItem>>,
    ObservableOnSubscribe<Boolean> {

    /**
     * The nav controller's result is returned as is, while the posted action runs on the content
     * frame 200 ms later, and only when contentFrame is not null.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        val activity = target as MainActivity
        val selected = NavigationUI.onNavDestinationSelected(item, activity.navController())
        activity.contentFrame?.postDelayed(PostedReceiverAction(activity, 14), 200L)
        return selected
    }

    /**
     * Kind 4 fills the filter fragment's option lists, 6 builds submitted and not-submitted poll
     * results, 8 builds a summary table, and every other kind groups to-do events by month. Each
     * branch casts target, u and u2 without checks, so callers must pass the types that branch
     * expects.
     */
    override fun apply(u: Any, u2: Any): Any {
        return when (kind) {
            4 -> {
                val fragment = target as ContentFilterFragment
                val state = u as FilterState
                // An author is the content's own author unless it is blank (empty or whitespace),
                // otherwise the creator's last and first name joined by a space, so last "A" and
                // first "B" gives "A B".
                val contents = u2 as List<Content>
                // Filter options: a leading entry followed by the distinct sorted values
                fragment.authors = listOf(StringDecoder.decode(-1550267125787599L)) +
                    contents.map { content ->
                        if (!content.author.isBlank()) content.author
                        else content.createdBy.name.last + " " + content.createdBy.name.first
                    }.distinct().sortedWith(ContentStringComparator<String>())
                // Types get their own leading entry and use the order comparator rather than the
                // one used for authors.
                fragment.types = listOf(StringDecoder.decode(-1550314370427855L)) +
                    contents.map { content -> content.type }
                        .distinct()
                        .sortedWith(ContentStringOrderComparator<String>())
                // The state passes through unchanged, so the option lists are filled only as a
                // side effect of combining.
                state
            }

            6 -> {
                val task = target as FullTask
                val pollExt = u as OtherPollExt
                val otherExt = u2 as OtherExt
                // Both results combine other-changes with poll changes over the task's columns,
                // differing only in isSubbmited; applyOtherChanges is called once for each result.
                val submitted = SurveySubjects.combine(
                    ChangesMapper.applyOtherChanges(otherExt),
                    ChangesMapper.applyOtherPollChanges(pollExt, task.columns, isSubbmited = true)
                )
                // Columns are set after combining, so each result carries the task's own columns
                // whatever combine produced.
                submitted.columns = task.columns
                val notSubmitted = SurveySubjects.combine(
                    ChangesMapper.applyOtherChanges(otherExt),
                    ChangesMapper.applyOtherPollChanges(pollExt, task.columns, isSubbmited = false)
                )
                notSubmitted.columns = task.columns
                // First is the submitted result and second the not-submitted one, so callers must
                // read the pair in that order.
                Pair(submitted, notSubmitted)
            }

            8 -> {
                val interactor = this@MultiListener.target as SummaryTableInteractor
                val task = u as FullTask
                val pair = u2 as Pair<FlatUI, List<OtherPollExt>>
                // A flat without a number gets a fixed fallback title, and a task without member
                // columns gets an empty list; both flat arguments are passed as null.
                interactor.buildTable(
                    pair.first.number ?: StringDecoder.decode(-1916829699599311L),
                    pair.second,
                    task.memberColumns ?: emptyList(),
                    null,
                    null
                )
            }

            else -> {
                // Events are first ordered by EventSortComparator, which is built from the view
                // model and the sort state. For example, events sorting to 3 Jan, 20 Jan and 2 Feb
                // give header, event, event, header, event.
                val viewModel = target as TodoListViewModel
                val state = u as TodoListSortState
                val events = u2 as List<Event>
                val items = mutableListOf<Any>()
                // Calendar.MONTH values start at 0, so -1 matches no month and the first event
                // always gets a header.
                var prewMonth = -1
                // A date header is inserted whenever the month changes
                for (event in events.sortedWith(EventSortComparator(viewModel, state))) {
                    // state.state decides which of the event's times is read, and that time sets
                    // both its month and its shown date.
                    val sortTime = viewModel.getSortTime(event, state.state)
                    val date = Date(sortTime)
                    // getInstance uses the default time zone and locale, so the month found can
                    // depend on the device settings.
                    val calendar = Calendar.getInstance()
                    calendar.time = date
                    val month = calendar[Calendar.MONTH]

                    // A header shows the formatted date of the first event in its month, and each
                    // event item keeps its own formatted date.
                    val formatedDate = viewModel.dateFormat.format(date)

                    if (month != prewMonth) {
                        items.add(DateListItem(formatedDate))
                        prewMonth = month
                    }
                    items.add(EventListItem2(event, formatedDate))
                }
                items
            }
        }
    }

    override fun subscribe(emitter: CompletableEmitter) {
        // A smart cast lets target be used as FlatPollFragment below; any other target throws
        // here.
        target as FlatPollFragment
        // With nothing changed the emitter completes at once. Otherwise FlatPollCompleteAction is
        // left to finish the emitter once the save runs on the schedulers that
        // applySchedulersCompletable applies.
        if (target.hasUnsavedChanges) {
            target.viewModel
                .saveChanges()
                .applySchedulersCompletable()
                .subscribe(FlatPollCompleteAction(emitter))
            return
        }
        emitter.onComplete()
    }

    override fun subscribe(emitter: SingleEmitter<List<EventColorItem>>) {
        // The application context is used, so the query does not depend on any screen being alive.
        val context = App.getInstance().applicationContext
        val contentResolver = context.contentResolver
        val uri = CalendarContract.Colors.CONTENT_URI

        // Rows are read by index below, so these three column names must stay in the order
        // getLong(0), getString(1), getInt(2).
        val projection = arrayOf(
            StringDecoder.decode(-1351908356189135L),
            StringDecoder.decode(-1351925536058319L),
            StringDecoder.decode(-1351977075665871L)
        )

        // No selection arguments are passed, so this selection string must be complete on its own.
        val selection = StringDecoder.decode(-1352002845469647L)

        val cursor: Cursor?

        val groupedItems = mutableListOf<EventColorItem>()
        cursor = contentResolver.query(uri, projection, selection, null, null)
        // A null cursor ends the single with an error, and no rows are read.
        if (cursor == null)
            emitter.onError(IllegalStateException(StringDecoder.decode(-1352067269979087L)))
        else {
            while (cursor.moveToNext()) {
                groupedItems.add(
                    EventColorItem(
                        cursor.getLong(0),
                        cursor.getString(1),
                        cursor.getInt(2)
                    )
                )
            }
            // The cursor is closed after all rows are copied and before either result is emitted.
            cursor.close()
            if (!groupedItems.isEmpty()) {
                emitter.onSuccess(groupedItems)
                return
            }
            // An empty result is reported as an error rather than an empty list, so success always
            // carries at least one colour.
            emitter.onError(IllegalStateException(StringDecoder.decode(-1352247658605519L)))
        }
    }

    override fun subscribe(emitter: ObservableEmitter<Boolean>) {
        this@MultiListener.target as BooleanRef
        // The ref's current element is emitted once, followed by completion.
        TrackerManager.observeSessionPermission(target, emitter)
    }

    override fun handle(disposable: Any?) {
        // The target is the error, and the argument is cast to ErrorListener and handed that
        // error.
        target as Exception
        (disposable as ErrorListener).onError(target)
    }

    override fun invokeListener(disposable: Player.EventListener) {
        // Kind is not used: target is the playback update, whose timeline, manifest and change
        // reason are passed to the one listener given.
        val update = target as PlayerImpl.PlaybackInfoUpdate
        val playbackInfo = update.playbackInfo
        disposable.onTimelineChanged(
            playbackInfo.timeline,
            playbackInfo.manifest,
            update.timelineChangeReason
        )
    }

    override fun onMenuItemClick(item: MenuItem): Boolean =
        when (kind) {
            3 -> {
                // Kind 3 maps the clicked title to a chart time unit by equality with fixed
                // strings.
                val target = target as DashboardFragment
                val title = item.title
                val value = when {
                    title == StringDecoder.decode(-1593981302926287L) -> ChartTimeType.DAYS
                    title == StringDecoder.decode(-1594015662664655L) -> ChartTimeType.WEEKS
                    title == StringDecoder.decode(-1594062907304911L) -> ChartTimeType.MOUNTHS
                    else -> null
                }

                // A title matching none of the strings leaves the chart mode unchanged but still
                // reports the click as handled.
                if (value != null) {
                    target.viewModel.chartTimeMode.onNext(
                        ChartTimeMode(
                            value
                        )
                    )
                }
                true
            }

            else -> {
                val fragment = target as LocationsFragment
                item.isChecked = true
                // Item id 1 selects flat status, and any other id selects changes not yet
                // uploaded.
                fragment.viewModel.uiMode.value = if (item.itemId == 1)
                    LocationsViewModelUIMode.SHOW_FLAT_STATUS
                else
                    LocationsViewModelUIMode.SHOW_NON_UPLOADED_CHANGES

                // Collapsing needs the action view and expand listener set below.
                item.setShowAsAction(MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW)
                item.actionView = View(fragment.context)
                item.setOnActionExpandListener(ActionExpandListenerStub())

                // Returning false leaves the click unconsumed, so other handling of the item can
                // still run.
                false
            }

        }
}

/** Emits the session's permission flag held in [granted], then completes. */
private fun TrackerManager.observeSessionPermission(granted: BooleanRef, emitter: ObservableEmitter<Boolean>) {
    emitter.onNext(granted.element)
    emitter.onComplete()
}

/** The summary row of a flat: its number as the title, its voters over the task's member columns. */
@Suppress("UNCHECKED_CAST")
private fun SummaryTableInteractor.buildTable(
    title: String,
    voters: List<*>,
    memberColumns: List<ColumnStructure>,
    flats: List<FlatUI>?,
    flatMemberColumns: List<ColumnStructure>?
) = buildSummaryTable(title, voters as List<VoterUI>, memberColumns, flats, flatMemberColumns)

/** Answers were changed since the flat poll was last saved. */
private val FlatPollFragment.hasUnsavedChanges: Boolean get() = viewModel.hasChanges

/**
 * Its result is the Completable that subscribe(CompletableEmitter) schedules and passes on to
 * FlatPollCompleteAction.
 */
private fun FlatPollViewModel.saveChanges() = saveFlat()

/** The list's display mode (flat status or changes not yet uploaded). */
private val LocationsViewModel.uiMode get() = uiModeState
