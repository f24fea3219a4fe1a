/*
 * Holds the to-do list's sort choice in a BehaviorSubject, seeded from a stored JSON preference,
 * and turns events into list rows. buildListItems sorts events by the chosen time and puts a date
 * header before each run of events that share a month.
 */
package scheduler.viewmodel

import android.content.SharedPreferences
import androidx.lifecycle.ViewModel
import app.calendar.CalendarRepository
import app.calendar.DateListItem
import app.calendar.EventListItem2
import app.calendar.ListItem
import com.google.gson.Gson
import com.quadatro.calendar.models.Event
import com.quadatro.core.system.dialogs.loadJsonPref
import com.quadatro.orgovik.features.scheduler.domain.TodoListSortState
import io.reactivex.subjects.BehaviorSubject
import strings.StringDecoder
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class TodoListViewModel(
    val repository: CalendarRepository,
    preferences: SharedPreferences
) : ViewModel() {

    var events: List<ListItem> = emptyList()

    /**
     * SimpleDateFormat keeps mutable internal state, so concurrent buildListItems calls share that
     * state.
     */
    val dateFormat = SimpleDateFormat(
        StringDecoder.decode(-1370690248174543L),
        Locale(StringDecoder.decode(-1370737492814799L), StringDecoder.decode(-1370750377716687L))
    )

    var sortStateSubject: BehaviorSubject<TodoListSortState>

    init {
        sortStateSubject = BehaviorSubject.create()

        // If loadJsonPref returns null, the sort falls back to BY_START_TIME.
        val pref =
            loadJsonPref(
                -1370849161964495L,
                preferences,
                StringDecoder.decode(-1370763262618575L),
                Gson(),
                TodoListSortState::class.java
            )
                ?: TodoListSortState(
                    TodoListSortState.SortType.BY_START_TIME
                )

        // A BehaviorSubject keeps this latest value, so observers that subscribe after
        // construction get the current sort state at once.
        sortStateSubject.onNext(pref)

        StringDecoder.decode(-1370853456931791L)
    }

    /**
     * The when is exhaustive over SortType, so adding a sort type requires a branch here.
     */
    fun getSortTime(event: Event, sortType: TodoListSortState.SortType): Long {
        return when (sortType) {
            TodoListSortState.SortType.BY_START_TIME -> event.startMs
            TodoListSortState.SortType.BY_END_TIME -> event.endMs
        }
    }

    /**
     * The list rows for the events in the sort's order: a date header before the first event of
     * each month (its text the formatted date of that event), then a row per event.
     */
    fun buildListItems(sortMode: TodoListSortState, events: List<Event>): List<ListItem> {
        val items = mutableListOf<ListItem>()
        // -1 matches no Calendar.MONTH value (0 to 11), so the first event always gets a header.
        var previousMonth = -1
        for (event in events.sortedWith(EventSortComparator(this, sortMode))) {
            val date = Date(getSortTime(event, sortMode.state))
            // Only the month is compared, in the default time zone, so neighbouring events in the
            // same month of different years share one header.
            val month = Calendar.getInstance().apply { time = date }[Calendar.MONTH]
            // The header shows the formatted date of the first event in its month, and each event
            // row carries its own date.
            val formattedDate = dateFormat.format(date)
            if (month != previousMonth) {
                items.add(DateListItem(formattedDate))
                previousMonth = month
            }
            items.add(EventListItem2(event, formattedDate))
        }
        return items
    }
}
