package events

import app.calendar.CalendarRepository
import com.quadatro.calendar.models.Event
import com.quadatro.orgovik.features.scheduler.domain.CalendarState

/**
 * The calendar's events step over CalendarRepository (as MultiActionFunction kind 6 runs it):
 * prepareEvent reads an event's done mark from its title, buildCalendar keeps the events of the
 * calendars the state shows.
 */
class EventsMapper(private val repository: CalendarRepository) {
    fun prepareEvent(event: Event) = repository.parseTitle(event)

    fun buildCalendar(events: List<Event>, state: CalendarState): List<Event> = repository.filterVisible(events, state)
}
