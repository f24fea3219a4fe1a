/*
 * Keeps the task list's sort and filter choices in two BehaviorSubjects, seeded in init from JSON
 * in SharedPreferences or from defaults. observeTasks joins the latest of both with the
 * repository's task stream through ScreenMappers.filterCombiner, so any change to sort, filter or
 * tasks yields a fresh list. The model also holds timeline state and offers a one-time snapshot of
 * tasks with calendar events.
 */
package app.taskcolor

import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.quadatro.core.data.DataRepository
import com.quadatro.calendar.models.Event
import com.quadatro.core.data.EntityMapper
import com.quadatro.core.data.model.Task
import io.reactivex.Single
import model.CalendarViewState
import com.quadatro.core.system.dialogs.loadJsonPref
import com.quadatro.orgovik.features.tasklist.data.FilterState
import com.quadatro.orgovik.features.tasklist.data.SortState
import app.dispatch2.ScreenMappers
import app.tasklist.filter.TaskFilterInteractor
import io.reactivex.BackpressureStrategy
import io.reactivex.subjects.BehaviorSubject
import strings.StringDecoder
import io.reactivex.Flowable
import java.util.Calendar
import java.util.Date

class TaskListViewModel(val repository: DataRepository, val preferences: SharedPreferences) : ViewModel() {
    lateinit var filterInteractor: TaskFilterInteractor
    /**
     * Holds the primary and secondary sort as one pair; a BehaviorSubject replays its latest value
     * to each new subscriber.
     */
    var sortSubject = BehaviorSubject.create<Pair<SortState, SortState>>()
    var filterSubject = BehaviorSubject.create<FilterState>()
    val tasks: LiveData<List<Task>> = repository.tasksLiveData

    init {
        // Загружаем сохранённое состояние сортировки/фильтра при запуске (если есть)
        val savedSort = loadJsonPref(
            -1730896270388175L,
            preferences,
            StringDecoder.decode(-1730857615682511L),
            Gson(),
            SortState::class.java
        ) ?: SortState.defaultStartState()

        // The second sort falls back to defaultEndState, while the first falls back to
        // defaultStartState.
        val savedSecondarySort = loadJsonPref(
            -1730964989864911L,
            preferences,
            StringDecoder.decode(-1730900565355471L),
            Gson(),
            SortState::class.java
        ) ?: SortState.defaultEndState()

        // Both sorts go out as one Pair, so subscribers see them change together.
        sortSubject.onNext(Pair(savedSort, savedSecondarySort))

        StringDecoder.decode(-1730969284832207L)
        val savedFilter = loadJsonPref(
            -1731239867771855L,
            preferences,
            StringDecoder.decode(-1731188328164303L),
            Gson(),
            FilterState::class.java
        ) ?: FilterState.default()

        filterSubject.onNext(savedFilter)
        StringDecoder.decode(-1731244162739151L)
    }

    /**
     * Единый поток списка задач, который комбинирует сортировку и фильтрацию.
     */
    fun observeTasks(): Flowable<List<Task>> {
        // combineLatest waits until all three sources have emitted once; both subjects are seeded
        // in init, so the first list waits only on the repository. LATEST backpressure keeps just
        // the newest pending sort or filter.
        return Flowable.combineLatest(
            sortSubject.toFlowable(BackpressureStrategy.LATEST),
            filterSubject.toFlowable(BackpressureStrategy.LATEST),
            repository.observeTasks(),
            ScreenMappers.filterCombiner
        ).also { StringDecoder.decode(-1731854048095183L) } as Flowable<List<Task>>
    }

    /**
     * Copies date into a Calendar in the default time zone and zeroes the clock fields, so
     * 14:35:20.500 becomes 00:00:00.000 of the same day.
     */
    fun startOfDay(date: Date): Calendar {
        StringDecoder.decode(-1732532652927951L)
        return Calendar.getInstance().apply {
            time = date
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }
    }

    /** Where the timeline stands (TimelineFragment and its scroll reset keep it here). */
    var calendarViewState: CalendarViewState? = null

    /** The task chosen on the timeline (cleared when the timeline is left). */
    var selectedTask: Task? = null

    /** Applies a filter the filter screen hands back; none leaves the current one. */
    fun filterState(state: FilterState?) {
        // A non-null filter makes observeTasks recombine with it; null is ignored.
        state?.let { filterSubject.onNext(it) }
    }

    /** The tasks once, with the calendar events made from them (for the month calendar). */
    @Suppress("UNCHECKED_CAST")
    fun observeCalendar(): Single<Pair<List<Task>, List<Event>>> =
        repository.observeTasks().firstOrError().map { EntityMapper(6).apply(it) as Pair<List<Task>, List<Event>> }
}
