/*
 * List entry holding an Event whose list id always comes from the event's id, not the listId
 * passed to the constructor.
 */
package app.calendar;

import com.quadatro.calendar.models.Event;

public final class EventListItem2 extends ListItem {

    public final Event event;

    public EventListItem2(Event event, String listId) {
        super(listId);
        this.event = event;
    }

    @Override
    public String getListId() {
        return String.valueOf(event.getId());
    }
}
