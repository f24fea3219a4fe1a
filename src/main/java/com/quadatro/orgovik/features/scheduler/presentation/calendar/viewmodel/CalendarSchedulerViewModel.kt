package com.quadatro.orgovik.features.scheduler.presentation.calendar.viewmodel

import app.calendar.EventListItem
import app.calendar.TaskListItem
import com.quadatro.core.system.base.baseAdapter.DiffItem
import androidx.lifecycle.ViewModel
import com.quadatro.calendar.models.Event
import com.quadatro.core.data.model.Task
import com.quadatro.orgovik.features.scheduler.domain.CalendarItem
import com.quadatro.orgovik.system.extensions.applySchedulersMaybe
import app.helpers.EventDay
import io.reactivex.BackpressureStrategy
import io.reactivex.SingleOnSubscribe
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.operators.single.SingleCreate
import io.reactivex.rxkotlin.subscribeBy
import java.text.SimpleDateFormat
import java.util.Locale
import app.calendar.CalendarRepository

class CalendarSchedulerViewModel(val repository: CalendarRepository) : ViewModel() {

    //Rx
    private val disposables = CompositeDisposable()

    //Calendar
    private val dateF = SimpleDateFormat(strings.StringDecoder.decode(-1356151783877583L), Locale(strings.StringDecoder.decode(-1356177553681359L), strings.StringDecoder.decode(-1356190438583247L)))
    var calendarSubject = io.reactivex.subjects.BehaviorSubject.create<EventDay>()
    var calendarItems = mutableListOf<CalendarItem>()

    //Methods
    init {

        //Load the list of calendars
        val source = repository.source
        // The calendar list is filled only when this Single succeeds, so anything reading
        // calendarItems before then sees an empty list.
        disposables.add(SingleCreate(SingleOnSubscribe<List<CalendarItem>> { emitter ->
            emitter.onSuccess(source.readCalendars())
        })
            .applySchedulersMaybe()
            .subscribeBy(onSuccess = {
                calendarItems.addAll(it)
            }))
    }

    /**
     * Each update reads tasks and events afresh. BackpressureStrategy.LATEST keeps only the newest
     * pending update when the reader falls behind.
     */
    fun observeItems(): io.reactivex.Flowable<Pair<List<Task>, List<Event>>> = repository
        .updates
        .toFlowable(BackpressureStrategy.LATEST)
        .map { repository.readTasksAndEvents() }

    /** The day picked on the month grid (the calendar screen reads it under this name). */
    val selectedDay: io.reactivex.subjects.BehaviorSubject<EventDay> get() = calendarSubject

    val calendarRepository: CalendarRepository get() = repository

    fun tasksAndEvents(): io.reactivex.Flowable<Pair<List<Task>, List<Event>>> = observeItems()

    /** The tasks and events that the day's grid cell holds (tasks stand in it as events of the same id). */
    fun filterByDay(data: Pair<List<Task>, List<Event>>, day: EventDay) = SchedulerData(
        day,
        data.second.filter { event -> day.events.any { it.id == event.id } },
        data.first.filter { task -> day.events.any { it.id == task.id } }
    )

    /** The rows of the day panel: the day's tasks, then its events. */
    fun toDayItems(data: SchedulerData): List<DiffItem> =
        data.tasks.map { TaskListItem(data.calendar, it) } + data.events.map { EventListItem(data.calendar, it) }

    data class SchedulerData(
            val calendar: EventDay,
            val events: List<Event>,
            val tasks: List<Task>
    )

    /**
     * Disposes the calendar load started in init, after which nothing more is appended to
     * calendarItems.
     */
    fun finalize() {

        //Kill rx
        disposables.dispose()
    }
}
