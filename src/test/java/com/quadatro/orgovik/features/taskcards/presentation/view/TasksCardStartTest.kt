package com.quadatro.orgovik.features.taskcards.presentation.view

import android.os.Bundle
import android.preference.PreferenceManager
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.navigation.Navigation
import com.google.gson.Gson
import com.quadatro.core.data.model.Creator
import com.quadatro.core.data.model.FullTask
import com.quadatro.core.data.model.Name
import com.quadatro.core.data.model.TaskType
import com.quadatro.orgovik.AppTestRunner
import com.quadatro.orgovik.MainActivity
import com.quadatro.orgovik.MainStart
import com.quadatro.orgovik.R
import com.quadatro.orgovik.features.tasklist.data.FilterState
import com.quadatro.orgovik.features.tasklist.data.SortState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import strings.StringDecoder.decode
import kotlin.jvm.internal.Ref

/**
 * From the start: a task opened from the list shows the card pager (the list's
 * calendar, sort and filter buttons go), and the step tabs follow: the list tab is passed (and
 * leads back), the card tab is the current one, the next step's tab is offered, also once a card's page
 * sets the tabs its task type enables.
 */
@RunWith(AppTestRunner::class)
class TasksCardStartTest {
    /** The shell on the task list, then a task opened as the list's tap does (its uid as the card's argument). */
    private fun openCard(): MainActivity {
        MainStart.logIn()
        // The card reads its saved sort and filter as JSON (the defaults are hidden strings).
        val gson = Gson()
        PreferenceManager.getDefaultSharedPreferences(com.quadatro.orgovik.App.instance).edit()
            .putString(decode(-1975309974301647L), gson.toJson(SortState.defaultStartState()))
            .putString(decode(-1975352923974607L), gson.toJson(SortState.defaultEndState()))
            .putString(decode(-1975421643451343L), gson.toJson(FilterState.createEmpty()))
            .commit()
        val activity = MainStart.start()
        Navigation.findNavController(activity, R.id.taskhost).navigate(
            R.id.action_taskListFragment_to_taskCardFragment, Bundle().apply { putLong(decode(-1751207170730959L), 7L) }
        )
        MainStart.idle(java.time.Duration.ofMillis(300))
        return activity
    }

    @Test
    fun aTaskOpensTheCardPagerWithoutTheListsButtons() {
        val activity = openCard()
        assertEquals(R.id.taskCardFragment, Navigation.findNavController(activity, R.id.taskhost).currentDestination!!.id)
        assertTrue(activity.findViewById<View>(R.id.viewPager)!!.isShown)
        listOf(R.id.btnToCalendar, R.id.btnSort, R.id.btnFilter).forEach { assertFalse(activity.findViewById<View>(it)!!.isShown) }
    }

    @Test
    fun stepTabsMarkTheCardCurrentAndThePassedListTabLeadsBack() {
        val activity = openCard()
        // A page of a call task selected, as the pager's callback gets it (the card list from the repository is empty here).
        val task = FullTask(7L, TaskType.CALL_TASK, "Calls", 0L, 0L, Creator(1, Name("Anna", null, "Orlova")), "NEW", "HIGH", null, null, null, null,
            null, null, null, null, null, null, null, null, null, null, null, null, false, null, null, false)
        TaskCardPageChangeCallback(Ref.BooleanRef(), MainStart.find<TaskCardFragment>(activity)!!, listOf(task)).onPageSelected(0)
        MainStart.idle()
        fun color(tab: Int) = (activity.findViewById<View>(tab) as android.view.ViewGroup).getChildAt(0).let { (it as TextView).currentTextColor }
        assertEquals(ContextCompat.getColor(activity, R.color.primary_text), color(R.id.tabButtonToTaskList))
        assertEquals(ContextCompat.getColor(activity, R.color.accent), color(R.id.tabButtonToTaskCard))
        assertEquals(ContextCompat.getColor(activity, R.color.secondary_text), color(R.id.tabButtonToLocations))
        assertTrue(activity.findViewById<View>(R.id.tabButtonToLocations)!!.isShown)
        assertFalse(activity.findViewById<View>(R.id.tabButtonToPoll1)!!.isShown)

        activity.findViewById<View>(R.id.tabButtonToTaskList)!!.performClick()
        MainStart.idle()
        assertEquals(R.id.taskListFragment, Navigation.findNavController(activity, R.id.taskhost).currentDestination!!.id)
    }
}
