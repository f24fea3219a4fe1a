package viewmodel

import androidx.lifecycle.ViewModel
import app.calendar.CalendarRepository
import com.quadatro.calendar.models.Event
import com.quadatro.orgovik.features.scheduler.domain.CalendarItem

/**
 * State of the event card: the edited copy of the event, the device calendars to choose from and
 * the chosen calendar's id.
 */
class EventCardViewModel(val repository: CalendarRepository) : ViewModel() {

    /** The card's data source, reached as interactor.repository by the card's loaders. */
    val interactor: EventCardViewModel get() = this

    var editedEvent: Event? = null

    /** The event being saved: the edited copy. */
    val event: Event? get() = editedEvent

    var calendars: List<CalendarItem>? = null

    var calendarId: Long = 0L

    /** An event that has no id yet is inserted; any other is updated. */
    val isNew: Boolean get() = (editedEvent?.id ?: 0L) == 0L

    /**
     * Whether the calendar is still to be chosen on the card: the edited event is in none yet (a
     * new one). The card shows an event that is already in a calendar as it is, its calendar fixed.
     */
    fun hasCalendar(): Boolean = (editedEvent?.calendarId ?: 0L) == 0L
}
