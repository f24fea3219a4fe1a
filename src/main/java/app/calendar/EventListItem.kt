/*
 * Ties a calendar event to the day it is listed under; its diff identity is the event id as text,
 * ignoring the day.
 */
package app.calendar

import app.helpers.EventDay
import com.quadatro.calendar.models.Event
import com.quadatro.core.system.base.baseAdapter.DiffItem
import strings.StringDecoder

data class EventListItem(val owner: EventDay, val event: Event) : DiffItem {

    override val listId: String get() = event.id.toString()

    override fun toString(): String =
        StringDecoder.decode(-1353244091018191L) + owner + StringDecoder.decode(-1353329990364111L) + event + ")"

}
