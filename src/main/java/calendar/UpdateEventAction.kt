/*
 * Writes an Event's fields over its existing row in the calendar events provider when the Single
 * is subscribed, and emits the number of rows changed. It builds the same values as
 * InsertEventAction, including the time zone and all-day choices.
 */
package calendar

import android.content.ContentUris
import android.content.ContentValues
import android.icu.util.TimeZone
import android.provider.CalendarContract
import com.quadatro.calendar.models.Event
import com.quadatro.orgovik.App
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe

class UpdateEventAction(private val event: Event, private val timestampMs: Long) : SingleOnSubscribe<Int> {

    override fun subscribe(emitter: SingleEmitter<Int>) {

        val cr = App.instance.applicationContext.contentResolver

        val values = ContentValues()
        values.put(strings.StringDecoder.decode(-1350521081752527L), event.startMs)
        values.put(strings.StringDecoder.decode(-1350555441490895L), event.endMs)
        values.put(strings.StringDecoder.decode(-1350581211294671L), event.title)
        values.put(strings.StringDecoder.decode(-1350606981098447L), event.description)
        values.put(strings.StringDecoder.decode(-1350658520705999L), timestampMs)
        values.put(strings.StringDecoder.decode(-1350710060313551L), if (!event.allDay) TimeZone.getDefault().id else strings.StringDecoder.decode(-1350770189855695L))
        values.put(strings.StringDecoder.decode(-1350787369724879L), if (event.allDay) 1 else 0)
        // Colour fields are sent only for a non-zero colour, so a colour of 0 leaves the stored
        // colour as it was.
        if (event.color != 0) {
            values.put(strings.StringDecoder.decode(-1350817434495951L), event.color)
            values.put(strings.StringDecoder.decode(-1350864679136207L), event.colorKey)
        }

        // The row URI is Events.CONTENT_URI plus the event id; a null id appends 0.
        val uri = ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, event.id ?: 0)

        // Emits the row count from update; the URI alone picks the row, because the selection is
        // null.
        emitter.onSuccess(
                cr.update(uri, values, null, null)
        )
    }
}
