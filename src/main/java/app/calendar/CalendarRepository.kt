package app.calendar

import android.content.SharedPreferences
import calendar.EventDateStore
import calendar.UpdateEventAction
import com.google.gson.Gson
import com.quadatro.calendar.models.Event
import com.quadatro.core.data.DataRepository
import com.quadatro.core.data.MultiActionHandler
import com.quadatro.core.system.dialogs.CalendarEventDeleter
import com.quadatro.core.system.dialogs.loadJsonPref
import com.quadatro.orgovik.features.auth.RxStepHandler
import com.quadatro.orgovik.features.scheduler.domain.CalendarState
import com.quadatro.orgovik.system.extensions.subscribeAndTrace
import io.reactivex.internal.operators.single.SingleCreate
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.BackpressureStrategy
import io.reactivex.schedulers.Schedulers
import io.reactivex.Single
import app.calendar.mapping.EventMapper
import com.quadatro.core.data.model.Task
import io.reactivex.subjects.Subject
import strings.StringDecoder

class CalendarRepository(
    val source: EventDateStore,
    val dataRepository: DataRepository,
    val calendarPreferences: SharedPreferences,
) {
    /**
     * Seeded at construction with the stored state, or with the default state when the stored JSON
     * is absent or unreadable.
     */
    var stateSubject: BehaviorSubject<CalendarState> =
        BehaviorSubject.create<CalendarState>().also {
            val state = loadJsonPref(
                -1353725127355343L,
                calendarPreferences,
                StringDecoder.decode(-1353613458205647L),
                Gson(),
                CalendarState::class.java
            ) as CalendarState?
            it.onNext(state ?: CalendarState.createDefault())
        }

    fun deleteEvent(event: Event): Single<Int> {
        // An event without an id is deleted as id 0.
        val create = SingleCreate(CalendarEventDeleter(event.id ?: 0L))
        return io.reactivex.internal.operators.single.SingleDoOnSuccess(create, MultiActionHandler(source, 0))
    }

    fun filterVisible(list: List<Event>, state: CalendarState): List<Event> {
        // Calendars missing from visibleCalendars stay visible; only an explicit false hides them.
        return list.filter { state.visibleCalendars[it.calendarId] ?: true }
    }

    fun parseTitle(event: Event) {
        event.run {
            // Case-sensitive. The done marker is read into isDone and then stripped from the
            // title; markDone appends it again before saving.
            isDone = title.contains(StringDecoder.decode(-1354476746632143L), false)
            title = title.replace(StringDecoder.decode(-1354532581206991L), StringDecoder.decode(-1354588415781839L), false)
        }
    }

    fun markDone(event: Event) {
        event.run {
            if (isDone && !title.endsWith(StringDecoder.decode(-1354622775520207L))) title += StringDecoder.decode(-1354622775520207L)
        }
    }

    fun saveEvent(id: Long, event: Event): Single<Int> {
        event.apply {
            // An all-day event's ends are normalised to their day and get 86400 added; timed events keep their times.
            if (allDay) startTS = Event.normalizeTs(startTS) + 86400
            if (allDay) endTS = Event.normalizeTs(endTS) + 86400

            markDone(this)
        }
        val create = SingleCreate(UpdateEventAction(event, id))
        return io.reactivex.internal.operators.single.SingleDoOnSuccess(create, RxStepHandler(source, 0))
    }

    /** Fires at start and after each change of the calendar's events. */
    val updates: Subject<Unit> get() = source.subject

    /** The events the to-do list shows. */
    val eventStateSubject: BehaviorSubject<List<Event>> = BehaviorSubject.create()

    init {
        // Fed off the main thread with the events of the calendars the state shows, reloaded on each change.
        stateSubject.toFlowable(BackpressureStrategy.LATEST).observeOn(Schedulers.io())
            .switchMap { EventMapper(this, 6).apply(it) as Flowable<List<Event>> }
            .subscribeAndTrace(onNext = eventStateSubject::onNext)
    }

    /** The events with their done marks read from their titles. */
    fun mapEvents(events: List<Event>): Flowable<List<Event>> =
        Flowable.just(events.onEach { parseTitle(it) })

    /**
     * Blocking: the stored tasks, and the events of the device's calendars that the calendar
     * state shows (done marks read).
     */
    @Suppress("UNCHECKED_CAST")
    fun readTasksAndEvents(): Pair<List<Task>, List<Event>> {
        val tasks = dataRepository.observeTasks().blockingFirst()
        val events = source.readCalendars().flatMap { calendar ->
            (EventMapper(source, 5).apply(calendar) as Single<List<Event>>).blockingGet()
        }
        return tasks to filterVisible(events, stateSubject.value!!).onEach { parseTitle(it) }
    }

    /** Puts the done mark into the title before a new event is inserted (the save aligns its times itself). */
    fun prepareEvent(event: Event) = markDone(event)

    /** Saves the event into the calendar; completes once it is written. */
    fun updateEvent(calendarId: Long, event: Event): Completable = saveEvent(calendarId, event).ignoreElement()
}
