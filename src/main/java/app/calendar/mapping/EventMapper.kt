/*
 * Packs several unrelated RxJava mapping steps into one Function, with the integer kind choosing
 * the step and source holding the object that step works on. Each step casts source and the
 * incoming value to the types it expects, so a mismatched pair fails with ClassCastException. The
 * largest step reads one calendar's events from the Android calendar provider into Event objects
 * and corrects their times. Another filters scheduler events to the selected day and pairs them
 * with tasks, and one more wires an event-store stream through further steps. The private helpers
 * below give the short names those steps call.
 */
package app.calendar.mapping

import android.icu.util.TimeZone
import android.provider.CalendarContract
import app.calendar.CalendarRepository
import app.calendar.EventListItem
import app.calendar.TaskListItem
import calendar.EventDateStore
import com.quadatro.calendar.models.Event
import com.quadatro.core.data.EntityMapper
import com.quadatro.core.data.MultiActionFunction
import com.quadatro.core.data.mapper.ChangesMapper
import com.quadatro.core.data.model.BaseSurveySubject
import com.quadatro.core.data.model.FlatUI
import com.quadatro.core.data.model.GeoPointUI
import com.quadatro.core.data.model.Task
import com.quadatro.core.data.model.User
import com.quadatro.orgovik.App
import com.quadatro.orgovik.features.auth.RxStepHandler
import com.quadatro.orgovik.features.locations.data.GeoCategoryFetcher
import com.quadatro.orgovik.features.polls.presentation.viewmodel.FlatPollViewModel2
import com.quadatro.orgovik.features.polls.presentation.viewmodel.GeoPointPollViewModel
import com.quadatro.orgovik.features.scheduler.domain.CalendarItem
import com.quadatro.orgovik.features.scheduler.domain.CalendarState
import com.quadatro.orgovik.features.scheduler.presentation.calendar.viewmodel.CalendarSchedulerViewModel
import com.quadatro.core.data.db.VoterDao
import yc.DateFormatUtils
import io.reactivex.BackpressureStrategy
import io.reactivex.functions.Function
import io.reactivex.internal.operators.single.SingleJust
import java.util.Date
import org.joda.time.DateTime
import strings.StringDecoder
import com.quadatro.core.data.DataRepository
import com.quadatro.core.data.model.VoterExt
import com.quadatro.core.data.model.surveySubjects.FlatPoll
import com.quadatro.core.data.model.surveySubjects.FlatPollChanges
import io.reactivex.Flowable

/**
 * One Rx mapping step picked by kind (0 to 7, anything else runs the callback branch); source must
 * match the type that branch casts it to.
 */
class EventMapper(@JvmField val source: Any, @JvmField val kind: Int) : Function<Any, Any> {
    override fun apply(t: Any): Any {
        // Each branch returns straight away, so the branches never fall through into one another.
        when (kind) {
            // Takes a User and switches to the stream of voters that user created, each merged by
            // EntityMapper.voterMerger; VoterRepository uses this kind after its first user.
            0 -> return (
                    source as VoterRepository)
                    .database
                    .voterDao()
                    .findByUserId((t as User).userId)
                    .map(EntityMapper.voterMerger)
            // Takes a list of ids and returns the zipped parent and child geo categories for them.
            1 -> return GeoCategoryFetcher
                    .process(source as GeoCategoryFetcher, t as List<*>)
            // Passes the list through unchanged, only checking by the cast that it is a List.
            2 -> return t as List<*>
            3 -> {
                val repository: FlatPollViewModel2 = source as FlatPollViewModel2
                val flat = t as FlatUI
                // Saves the flat's answers as poll changes for the view model's current task, with
                // the forced-dirty argument false.
                return repository.dataRepository.updatePoll(
                    repository.task.id,
                    flat.id,
                    ChangesMapper.toFlatPollChanges(flat.toFlatPoll()),
                    false
                )
            }
            // Expects a pair: its second part becomes the view model's current subject as a side
            // effect, and its first part is returned.
            4 -> {
                val viewModel = source as GeoPointPollViewModel
                val pair = t as Pair<*, *>
                viewModel.currentSubject = pair.second as GeoPointUI
                return pair.first as GeoPointUI
            }
            5 -> {
                val data = source as EventDateStore
                val resp = t as CalendarItem
                // Queries the device calendar's events table on the app-wide context; the
                // selection is built by putting the item's id between two decoded fragments, with
                // no selection arguments.
                val cursor = App
                        .getInstance()
                        .applicationContext
                        .contentResolver.query(
                            CalendarContract.Events.CONTENT_URI,
                            arrayOf(
                                StringDecoder.decode(-1346148805045199L),
                                StringDecoder.decode(-1346165984914383L),
                                StringDecoder.decode(-1346200344652751L),
                                StringDecoder.decode(-1346226114456527L),
                                StringDecoder.decode(-1346251884260303L),
                                StringDecoder.decode(-1346312013802447L),
                                StringDecoder.decode(-1346363553409999L),
                                StringDecoder.decode(-1346410798050255L),
                                StringDecoder.decode(-1346440862821327L),
                                StringDecoder.decode(-1346500992363471L)
                            ),
                            StringDecoder.decode(-1346556826938319L) + resp.id + StringDecoder.decode(-1346621251447759L),
                            null,
                            null
                        )
                // Collects every row that converts without an exception; a null cursor yields a
                // Single of this empty list.
                val arrayList: java.util.ArrayList<Event> = java.util.ArrayList<Event>()
                return if (cursor == null)
                    SingleJust(arrayList)
                else {
                    while (cursor.moveToNext()) {
                        try {
                            // Offset in ms added to both times: the event zone's raw offset (read
                            // from column 8) plus the default zone's DST savings minus its raw
                            // offset. For example, with an event zone raw offset of 3,600,000,
                            // default DST savings of 3,600,000 and a default raw offset of 0, the
                            // offset is 7,200,000.
                            val offset: Long =
                                    (TimeZone.getTimeZone(cursor.getString(8)).rawOffset +
                                            TimeZone.getDefault().dstSavings -
                                            TimeZone.getDefault().rawOffset).toLong()
                            val rowId: Long = cursor.getLong(0)
                            val rawFirstTime = cursor.getLong(1)
                            // values with ten or fewer digits are seconds, longer ones milliseconds
                            var firstTime: Long =
                                    if (rawFirstTime.toString().length <= 10) rawFirstTime * 1000 else rawFirstTime
                            // Converts to seconds after the offset. For example, a raw value of
                            // 1700000000 has ten digits, so it becomes 1,700,000,000,000 ms;
                            // adding 7,200,000 and dividing by 1000 gives 1,700,007,200.
                            firstTime = (firstTime + offset) / 1000
                            // The end time gets the same seconds-or-milliseconds test and the same
                            // offset as the start.
                            var rawSecondTime = cursor.getLong(2)
                            if (
                                    rawSecondTime.toString().length <= 10
                            )
                                rawSecondTime *= 1000L
                            val secondTime: Long = (rawSecondTime + offset) / 1000L
                            // Assigning a null column to a non-null String throws, and the catch
                            // below then drops the row; only column 4 has a fallback.
                            val text3: String =
                                    cursor.getString(3)
                            val text4: String =
                                    cursor.getString(4) ?: StringDecoder.decode(-1346750100466639L)
                            val text5: String =
                                    cursor.getString(5)
                            // Column 7 counts as true only when it equals exactly 1; this value is
                            // passed as the all-day argument.
                            val flag7: Boolean = cursor.getInt(7) == 1
                            // The calendar id and name come from the queried CalendarItem and not
                            // from the row, so every event here carries that item's id and name.
                            val itemId: Long = resp.id
                            val itemName: String = resp.name
                            val value9: Int =
                                    cursor.getInt(9)
                            val marker: String = StringDecoder.decode(-1346866064583631L)
                            val event: Event = Event(
                                rowId,
                                firstTime,
                                secondTime,
                                text3,
                                text4,
                                text5,
                                0,
                                0,
                                0L,
                                null,
                                null,
                                null,
                                0,
                                0L,
                                0L,
                                0L,
                                marker,
                                false,
                                flag7,
                                itemId,
                                value9,
                                null,
                                itemName
                            )
                            arrayList.add(event)
                        } catch (e: Exception) {
                            // rows that cannot be read are skipped
                        }
                    }
                    // The cursor is only closed after the whole loop has run; the per-row try
                    // keeps a bad row from leaving the loop early.
                    cursor.close()
                    // Drops events whose end in seconds comes before their start; equal start and
                    // end are kept.
                    val validEvents: List<Event> =
                            arrayList.filter { event: Event
                                -> event.startTS <= event.endTS }
                    val eventList: MutableList<Event> = java.util.ArrayList<Event>(validEvents.size)
                    validEvents.forEach { event: Event ->
                        val simpleDateFormat: java.text.SimpleDateFormat =
                                data.formatter
                        // endTS is in seconds, so it is multiplied back to ms for Date.
                        val endDate: java.util.Date = java.util.Date(event.endTS * 1000)
                        // When the store's formatter renders the end as the fixed decoded value,
                        // the end moves back one second.
                        if (simpleDateFormat.format(endDate) == StringDecoder.decode(-1346934784060367L))
                            event.endTS = event.endTS - 1
                        eventList.add(event)
                    }
                    // The cursor branch also ends in an already-completed Single holding the
                    // corrected list.
                    SingleJust(eventList)
                }
            }
            // Builds a stream from the event store's subject that keeps only the latest value
            // under backpressure. Each value goes through RxStepHandler with kind 3, and each
            // result is then mapped with the repository and the given calendar state under kind 6.
            6 -> {
                val repository: CalendarRepository = source as CalendarRepository
                val calendarState: CalendarState = t as CalendarState
                val store: EventDateStore = repository.source
                val flowable = store.subject
                        .toFlowable(BackpressureStrategy.LATEST)
                        .flatMapSingle(RxStepHandler(store, 3) as Function<Any, io.reactivex.Single<Any>>)
                return flowable.map(MultiActionFunction(repository, calendarState, 6))
            }
            7 -> {
                val data: CalendarSchedulerViewModel.SchedulerData =
                    t as CalendarSchedulerViewModel.SchedulerData
                // Keeps an event when the selected day's label is between the day codes of its
                // start and end, inclusive. Codes of equal length in yyyyMMdd form sort as text in
                // day order, so compareTo works here as a date comparison.
                val events = data.events;
                val arrayList = ArrayList<Event>()
                val iterator = events.iterator()

                while (iterator.hasNext()
                ) {
                    val event = iterator.next()
                    var inRange = false
                    if (data.calendar.label.compareTo(
                                    DateFormatUtils.format(
                                        DateTime(
                                            Date(
                                                event.endMs
                                            )
                                        )
                                    )
                            ) <= 0 && data.calendar.label.compareTo(
                                    DateFormatUtils.format(
                                        DateTime(
                                            Date(event.startMs)
                                        )
                                    )
                            ) >= 0
                    ) inRange = true

                    if (inRange
                    ) arrayList.add(event)
                };
                val items = ArrayList<Any>()
                val eventIterator = arrayList.iterator()

                // Second pass: each kept event becomes one list item, in the same order as the
                // events.
                while (eventIterator.hasNext()
                ) {
                    val event = eventIterator.next()

                    // Only the first task whose id equals the event's id is used; tasks with
                    // duplicate ids after it are ignored.
                    val task = data.tasks.firstOrNull {
                        candidate: Task
                        ->
                        candidate.id == event.id
                    }

                    // An event with a matching task is shown as a task item, and any other event
                    // as a plain event item, both tied to the selected calendar day.
                    val item =
                            if (task != null)
                                TaskListItem(
                                    data.calendar,
                                            task
                                )
                            else EventListItem(data.calendar, event) as Any

                    items.add(
                        item
                    )
                };
                return items
            }
            else -> {
                // Fallback for any other kind: passes the text as a String to the callback, then
                // returns the original CharSequence unchanged.
                val callback = source as Function1<String, *>
                val text = t as CharSequence
                callback.invoke(text.toString())
                return text
            }
        }
    }
}

/** The voters the user created, kept current. */
private fun VoterDao.findByUserId(userId: Long): Flowable<List<VoterExt>> =
    observeAllVoters().map { voters -> voters.filter { it.merged.createdBy == userId } }

/** The parent and child geo categories of [ids], as one pair. */
@Suppress("UNCHECKED_CAST")
private fun GeoCategoryFetcher.Companion.process(fetcher: GeoCategoryFetcher, ids: List<*>) =
    fetcher.zipGeoCategories(ids as List<Long>)

/**
 * Forwards to persistFlatPoll with the same task id, flat id, changes and forced-dirty flag.
 */
private fun DataRepository.updatePoll(taskId: Long, flatId: Long, changes: FlatPollChanges, forceDirty: Boolean) =
    persistFlatPoll(taskId, flatId, changes, forceDirty)

/** The flat's poll of its task: the poll's id, the flat, the task, the contact and the answers. */
private fun FlatUI.toFlatPoll(): FlatPoll =
    FlatPoll(id = pollId, flatId = id, taskId = taskId, contactedBy = contactedBy, answers = answers)

/** The day code (yyyyMMdd) of [dateTime], as the calendar's day labels hold it. */
private fun DateFormatUtils.format(dateTime: DateTime): String = getDayCodeFromDateTime(dateTime)

/**
 * An event read from the device calendar, in the order the calendar rows are read: its id, start
 * and end (seconds), title, location, description, the reminder, repetition and import places
 * (not kept by this app's events), its source, whether it is done, whether it lasts all day, the
 * calendar's id, colour and colour key, and the calendar's name.
 */
@Suppress("UNUSED_PARAMETER")
private fun Event(
    id: Long, startTS: Long, endTS: Long, title: String, location: String, description: String,
    reminder1Minutes: Int, reminder2Minutes: Int, reminder3Minutes: Long,
    reminder1Type: Any?, reminder2Type: Any?, reminder3Type: Any?,
    repeatInterval: Int, repeatLimit: Long, parentId: Long, lastUpdated: Long,
    source: String, isDone: Boolean, allDay: Boolean, calendarId: Long, color: Int, colorKey: String?,
    calendarName: String
): Event = Event(
    id = id, startTS = startTS, endTS = endTS, title = title, description = description, allDay = allDay,
    isDone = isDone, calendarId = calendarId, calendarName = calendarName, color = color, colorKey = colorKey
)
