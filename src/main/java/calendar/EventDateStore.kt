package calendar

import com.quadatro.core.data.db.AppDatabase
import android.provider.CalendarContract
import appcontext.AppContextHolder
import com.quadatro.orgovik.features.scheduler.domain.CalendarItem
import scheduling.ScheduleRepository
import updates.UpdateTrigger
import java.text.SimpleDateFormat
import java.util.Locale

class EventDateStore(@Suppress("UNUSED_PARAMETER") database: AppDatabase) : UpdateTrigger, ScheduleRepository {

    val formatter = SimpleDateFormat(strings.StringDecoder.decode(-1344387868453839L), Locale(strings.StringDecoder.decode(-1344413638257615L), strings.StringDecoder.decode(-1344426523159503L)))
    /**
     * One Unit is pushed at construction, before any caller can subscribe.
     */
    val subject: io.reactivex.subjects.BehaviorSubject<Unit> = io.reactivex.subjects.BehaviorSubject.create<Unit>().apply { onNext(Unit) }

    // The same subject fires for both: the calendar reloads after each change of its events.
    override val updates get() = subject
    override val refreshSubject get() = subject

    /** The device's calendars: id, display name and account of each (none without access). */
    fun readCalendars(): List<CalendarItem> {
        val calendars = ArrayList<CalendarItem>()
        AppContextHolder.context.contentResolver.query(
            CalendarContract.Calendars.CONTENT_URI,
            arrayOf(
                CalendarContract.Calendars._ID,
                CalendarContract.Calendars.CALENDAR_DISPLAY_NAME,
                CalendarContract.Calendars.ACCOUNT_NAME
            ),
            null, null, null
        )?.use { cursor ->
            while (cursor.moveToNext()) {
                calendars.add(CalendarItem(cursor.getLong(0), cursor.getString(1) ?: "", cursor.getString(2) ?: ""))
            }
        }
        return calendars
    }

    /** An event was written to calendar id: the readers reload. */
    fun notifyEventInserted(id: Long) = subject.onNext(Unit)
}
