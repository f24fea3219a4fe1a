package com.quadatro.orgovik.features.scheduler

import android.os.Bundle
import android.preference.PreferenceManager
import com.quadatro.calendar.models.Event
import android.provider.CalendarContract
import android.view.View
import android.widget.EditText
import androidx.navigation.NavController
import androidx.navigation.Navigation
import com.google.gson.Gson
import com.quadatro.orgovik.App
import com.quadatro.orgovik.AppTestRunner
import com.quadatro.orgovik.MainActivity
import com.quadatro.orgovik.MainStart
import com.quadatro.orgovik.R
import com.quadatro.orgovik.features.scheduler.domain.CalendarState
import com.quadatro.orgovik.features.scheduler.presentation.eventcard.view.EventCardFragment
import com.quadatro.orgovik.features.scheduler.presentation.todolist.view.TodoListFragment
import com.quadatro.orgovik.features.tasklist.data.FilterState
import com.quadatro.orgovik.features.tasklist.data.SortState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows
import org.robolectric.shadows.ShadowPopupMenu
import com.quadatro.orgovik.features.scheduler.domain.TodoListSortState
import strings.StringDecoder.decode
import java.time.Duration

/**
 * From the start: the scheduler's drawer item opens the month calendar; its to-do
 * button opens the to-do list; an event's card from there writes a new event into the chosen device
 * calendar, and an edited one into its own.
 */
@RunWith(AppTestRunner::class)
class SchedulerStartTest {
    private lateinit var activity: MainActivity
    private val scheduler: NavController get() = Navigation.findNavController(activity, R.id.scheduler_host)

    @Before
    fun openScheduler() {
        SchedulerDeviceCalendar.inserted.clear()
        SchedulerDeviceCalendar.updated.clear()
        Robolectric.setupContentProvider(SchedulerDeviceCalendar::class.java, CalendarContract.AUTHORITY)
        // The calendar's visible calendars, the to-do list's sort and the task card's sort and
        // filter are saved as JSON (their defaults are hidden strings).
        val gson = Gson()
        PreferenceManager.getDefaultSharedPreferences(App.instance).edit()
            .putString(decode(-1353613458205647L), gson.toJson(CalendarState.createDefault()))
            .putString(decode(-1370763262618575L), gson.toJson(TodoListSortState(TodoListSortState.SortType.BY_START_TIME)))
            .putString(decode(-1975309974301647L), gson.toJson(SortState.defaultStartState()))
            .putString(decode(-1975352923974607L), gson.toJson(SortState.defaultEndState()))
            .putString(decode(-1975421643451343L), gson.toJson(FilterState.createEmpty()))
            .commit()
        activity = MainStart.startOn(R.id.flowSchedulerFragment)
    }

    private fun tap(id: Int) {
        activity.findViewById<View>(id)!!.performClick()
        MainStart.idle(Duration.ofMillis(300))
    }

    /**
     * Lets the screen's background work (typed text and the calendars reach the card through an io thread, saving runs
     * off the main thread) finish: until [done] holds, for up to five seconds.
     */
    private fun settle(done: () -> Boolean = { false }) = MainStart.idleUntil(Duration.ofMillis(100), done)

    @Test
    fun monthCalendarOpensFromTheDrawerAndItsAddButtonOpensATaskCard() {
        assertEquals(R.id.calendarSchedulerFragment, scheduler.currentDestination!!.id)
        assertTrue(activity.findViewById<View>(R.id.monthPager)!!.isShown)
        tap(R.id.fabAdd)
        assertEquals(R.id.taskCardFragment, scheduler.currentDestination!!.id)
    }

    @Test
    fun todoButtonOpensTheTodoListAndLeadsBackToTheCalendar() {
        tap(R.id.btnTodoList)
        assertEquals(R.id.todoListFragment, scheduler.currentDestination!!.id)
        // The device calendar's event reaches the events the list reads (its rows stop at a hidden date pattern, README).
        val listed = { MainStart.find<TodoListFragment>(activity)!!.getViewModel().repository.eventStateSubject.value.orEmpty().map { it.title } }
        settle { listed() == listOf("Canvassing") }
        assertEquals(listOf("Canvassing"), listed())
        tap(R.id.btnTodoList)
        assertEquals(R.id.calendarSchedulerFragment, scheduler.currentDestination!!.id)
    }

    @Test
    fun anEditedEventIsSavedIntoItsCalendarAndNotWithoutATitle() {
        tap(R.id.btnTodoList)
        // An event of the device calendar opened from the to-do list, with the event under both
        // hidden names EventCardArgs reads it by (its check and its read differ).
        val now = System.currentTimeMillis() / 1000
        val event = Event(id = 5L, startTS = now, endTS = now + 3600, title = "Meeting",
            calendarId = SchedulerDeviceCalendar.CALENDAR_ID, calendarName = "Work")
        scheduler.navigate(R.id.action_todoListFragment_to_eventCardFragment, Bundle().apply {
            putSerializable(decode(-1364088883440591L), event)
            putSerializable(decode(-1364114653244367L), event)
        })
        MainStart.idle(Duration.ofMillis(300))
        assertEquals(R.id.eventCardFragment, scheduler.currentDestination!!.id)
        val title = activity.findViewById<EditText>(R.id.etTitle)!!
        settle { title.text.toString() == "Meeting" } // filled once the calendars are read
        assertEquals("Meeting", title.text.toString())

        // Without a title nothing is written.
        title.setText("")
        settle { MainStart.find<EventCardFragment>(activity)!!.viewModel.event?.title == "" }
        tap(R.id.btnSend)
        settle()
        assertTrue(SchedulerDeviceCalendar.updated.isEmpty())

        title.setText("Meeting moved")
        settle { MainStart.find<EventCardFragment>(activity)!!.viewModel.event?.title == "Meeting moved" }
        tap(R.id.btnSend)
        settle { scheduler.currentDestination!!.id == R.id.todoListFragment }
        assertEquals(1, SchedulerDeviceCalendar.updated.size)
        val (uri, values) = SchedulerDeviceCalendar.updated[0]
        assertEquals("5", uri.lastPathSegment)
        assertEquals("Meeting moved", values.getAsString(decode(-1350581211294671L)))
        assertEquals(now * 1000, values.getAsLong(decode(-1350521081752527L))) // a timed event keeps its start
        assertEquals(R.id.todoListFragment, scheduler.currentDestination!!.id)
    }

    @Test
    fun aNewEventFromTheTodoListIsWrittenIntoTheChosenCalendar() {
        tap(R.id.btnTodoList)
        // The to-do list's add button: a new all-day event starting now, for an hour (the card reads it
        // under both hidden names, see above).
        val now = System.currentTimeMillis() / 1000
        val event = Event(startTS = now, endTS = now + 3600, allDay = true)
        scheduler.navigate(R.id.action_todoListFragment_to_eventCardFragment, Bundle().apply {
            putSerializable(decode(-1364088883440591L), event)
            putSerializable(decode(-1364114653244367L), event)
        })
        settle { MainStart.find<EventCardFragment>(activity)?.viewModel?.calendars != null } // the calendar menu lists them
        activity.findViewById<EditText>(R.id.etTitle)!!.setText("Meet the volunteers")
        settle { MainStart.find<EventCardFragment>(activity)!!.viewModel.event?.title == "Meet the volunteers" }
        tap(R.id.etCalendar)
        val popup = ShadowPopupMenu.getLatestPopupMenu()
        val work = (0 until popup.menu.size()).map { popup.menu.getItem(it) }.first { it.title == "Work" }
        Shadows.shadowOf(popup).onMenuItemClickListener.onMenuItemClick(work)
        tap(R.id.btnSend)
        settle { SchedulerDeviceCalendar.inserted.isNotEmpty() && scheduler.currentDestination!!.id == R.id.todoListFragment }

        assertEquals(1, SchedulerDeviceCalendar.inserted.size)
        assertEquals("Meet the volunteers", SchedulerDeviceCalendar.inserted[0].getAsString(decode(-1349730807770063L)))
        // an all-day event starts on its day, moved on by one day once
        assertEquals((Event.alignTimestamp(now) + 86400) * 1000, SchedulerDeviceCalendar.inserted[0].getAsLong(decode(-1349670678227919L)))
        assertEquals(R.id.todoListFragment, scheduler.currentDestination!!.id)
    }
}
