package com.quadatro.orgovik.features.tasklist.presentation.view

import android.view.View
import androidx.navigation.Navigation
import com.quadatro.orgovik.AppTestRunner
import com.quadatro.orgovik.MainStart
import com.quadatro.orgovik.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/**
 * From the start: the task list's calendar button opens the month calendar of the tasks,
 * whose sort and filter buttons show; the same button (now the list's) leads back to the list.
 */
@RunWith(AppTestRunner::class)
class TasksCalendarStartTest {
    @Test
    fun calendarButtonOpensTheMonthCalendarAndLeadsBackToTheList() {
        val activity = MainStart.start()
        val tasks = Navigation.findNavController(activity, R.id.taskhost)
        activity.findViewById<View>(R.id.btnToCalendar)!!.performClick()
        MainStart.idle()
        assertEquals(R.id.calendarFragment, tasks.currentDestination!!.id)
        assertTrue(activity.findViewById<View>(R.id.monthPager)!!.isShown)
        assertTrue(activity.findViewById<View>(R.id.btnSort)!!.isShown && activity.findViewById<View>(R.id.btnFilter)!!.isShown)

        activity.findViewById<View>(R.id.btnToCalendar)!!.performClick()
        MainStart.idle()
        assertEquals(R.id.taskListFragment, tasks.currentDestination!!.id)
        assertTrue(activity.findViewById<View>(R.id.recyclerViewTaskList)!!.isShown)
    }
}
