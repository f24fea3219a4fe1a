/*
 * Inserts an Event into the calendar events provider when the Single is subscribed, and emits the
 * new row's id. The values hold the event's times, title, description, timestampMs, a time zone
 * and an all-day flag of 1 or 0.
 */
package calendar

import android.content.ContentValues
import android.icu.util.TimeZone
import android.provider.CalendarContract
import com.quadatro.calendar.models.Event
import com.quadatro.orgovik.App
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe

class InsertEventAction(private val event: Event, private val timestampMs: Long) : SingleOnSubscribe<Long> {

    override fun subscribe(emitter: SingleEmitter<Long>) {

        val cr = App.instance.applicationContext.contentResolver

        val values = ContentValues()
        values.put(strings.StringDecoder.decode(-1349670678227919L), event.startMs)
        values.put(strings.StringDecoder.decode(-1349705037966287L), event.endMs)
        values.put(strings.StringDecoder.decode(-1349730807770063L), event.title)
        values.put(strings.StringDecoder.decode(-1349756577573839L), event.description)
        values.put(strings.StringDecoder.decode(-1349808117181391L), timestampMs)
        // Timed events take the device's default zone id; all-day events get a fixed decoded value
        // instead.
        values.put(strings.StringDecoder.decode(-1349859656788943L), if (!event.allDay) TimeZone.getDefault().id else strings.StringDecoder.decode(-1349919786331087L))
        values.put(strings.StringDecoder.decode(-1349936966200271L), if (event.allDay) 1 else 0)
        // A colour of 0 counts as unset, so neither colour field is written.
        if (event.color != 0) {
            values.put(strings.StringDecoder.decode(-1349967030971343L), event.color)
            values.put(strings.StringDecoder.decode(-1350014275611599L), event.colorKey)
        }

        val uri = cr.insert(CalendarContract.Events.CONTENT_URI, values)

        // The id is the last path segment of the returned URI; a null URI yields -1.
        emitter.onSuccess(
                uri?.lastPathSegment?.toLong() ?: -1
        )
    }
}
