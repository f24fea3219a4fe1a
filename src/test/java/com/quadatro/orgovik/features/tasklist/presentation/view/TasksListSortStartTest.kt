package com.quadatro.orgovik.features.tasklist.presentation.view

import android.preference.PreferenceManager
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.taskcolor.TaskListViewModel
import com.google.gson.Gson
import com.quadatro.orgovik.AppTestRunner
import com.quadatro.orgovik.MainStart
import com.quadatro.orgovik.R
import com.quadatro.orgovik.features.tasklist.data.SortState
import com.quadatro.orgovik.features.tasklist.data.SortType
import com.quadatro.core.data.model.Creator
import com.quadatro.core.data.model.Name
import com.quadatro.core.data.model.Task
import com.quadatro.core.data.model.TaskType
import androidx.appcompat.app.AlertDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowDialog
import strings.StringDecoder.decode

/**
 * From the start: the shell opens on the task list; its sort button opens the sort dialog,
 * a tap on the status column and Accept sort the list by status and store that sort (Cancel keeps the
 * sort); the calendar's filter button opens the filter dialog, whose Accept filters the list.
 */
@RunWith(AppTestRunner::class)
class TasksListSortStartTest {
    @Test
    fun sortDialogSortsTheListByTheTappedColumnAndStoresIt() {
        val activity = MainStart.start()
        assertTrue(activity.findViewById<View>(R.id.recyclerViewTaskList)!!.isShown)
        activity.findViewById<View>(R.id.btnSort)!!.performClick()
        MainStart.idle()
        fun dialog() = activity.supportFragmentManager.findFragmentByTag(SortDialogFragment::class.java.name) as SortDialogFragment
        fun tapStatus() = ((dialog().requireView().findViewById<ViewPager2>(R.id.vpSortStates)!!.getChildAt(0) as RecyclerView)
            .findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.llTaskStatus)!!.performClick())
        // Cancel keeps the list's sort as it was.
        tapStatus()
        dialog().requireView().findViewById<View>(R.id.btnCancel)!!.performClick()
        MainStart.idle()
        val viewModel = ViewModelProvider(activity)[TaskListViewModel::class.java]
        assertEquals(SortState.defaultStartState(), viewModel.sortSubject.value!!.first)
        activity.findViewById<View>(R.id.btnSort)!!.performClick()
        MainStart.idle()
        tapStatus()
        dialog().requireView().findViewById<View>(R.id.btnAccept)!!.performClick()
        MainStart.idle()

        assertEquals(SortType.DESC, viewModel.sortSubject.value!!.first.taskStatus)
        assertEquals(SortType.NONE, viewModel.sortSubject.value!!.first.startDate)
        val stored = PreferenceManager.getDefaultSharedPreferences(activity).getString(decode(-1731587760122831L), null)
        assertEquals(SortType.DESC, Gson().fromJson(stored, SortState::class.java).taskStatus)
        assertNull(activity.supportFragmentManager.findFragmentByTag(SortDialogFragment::class.java.name))
    }

    @Test
    fun calendarFilterButtonOpensTheFilterWhoseAcceptFiltersTheList() {
        val activity = MainStart.start()
        activity.findViewById<View>(R.id.btnToCalendar)!!.performClick()
        MainStart.idle()
        activity.findViewById<View>(R.id.btnFilter)!!.performClick()
        MainStart.idle()
        val filter = activity.supportFragmentManager.findFragmentByTag(FilterFragment::class.java.name) as FilterFragment
        filter.requireView().findViewById<View>(R.id.llStartTime)!!.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 1, 1L) // a preset period
        filter.requireView().findViewById<View>(R.id.btnAccept)!!.performClick()
        MainStart.idle()
        assertNotNull(ViewModelProvider(activity)[TaskListViewModel::class.java].filterSubject.value!!.startPeriod)
        assertNull(activity.supportFragmentManager.findFragmentByTag(FilterFragment::class.java.name))
    }

    /** A rotation while the calendar's filter dialog shows: the shell and its flows come back, and the dialog is made again. */
    @Test
    fun theFilterDialogComesBackAfterARotation() {
        val controller = MainStart.controller()
        controller.get().findViewById<View>(R.id.btnToCalendar)!!.performClick()
        MainStart.idle()
        controller.get().findViewById<View>(R.id.btnFilter)!!.performClick()
        MainStart.idle()
        controller.recreate()
        MainStart.idle()
        val filter = controller.get().supportFragmentManager.findFragmentByTag(FilterFragment::class.java.name) as FilterFragment
        assertTrue(filter.dialog!!.isShowing)
    }

    /** A rotation or a process restore: the fragment manager makes the sort dialog again from its class name. */
    @Test
    fun theSortDialogIsMadeAgainFromItsClassName() {
        val activity = MainStart.start()
        val fm = activity.supportFragmentManager
        val dialog = fm.fragmentFactory.instantiate(activity.classLoader, SortDialogFragment::class.java.name) as SortDialogFragment
        fm.beginTransaction().add(dialog, SortDialogFragment::class.java.name).commitNow()
        MainStart.idle()
        assertTrue(dialog.dialog!!.isShowing)
    }

    /** A sort of no column (the second default): the stored tasks that arrive are listed, without sections. */
    @Test
    fun tasksArrivingUnderASortOfNoColumnAreListed() {
        val activity = MainStart.start()
        val viewModel = ViewModelProvider(activity)[TaskListViewModel::class.java]
        viewModel.sortSubject.onNext(SortState.defaultEndState() to SortState.defaultEndState())
        viewModel.repository.tasksLiveData.postValue(listOf(Task(5, "task", Creator(1, Name("A", null, "B")), 0L, 0L, "OPEN", TaskType.CALL_TASK, false)))
        val list = activity.findViewById<RecyclerView>(R.id.recyclerViewTaskList)!!
        MainStart.idleUntil { list.adapter!!.itemCount > 0 }
        assertEquals(1, list.adapter!!.itemCount)
    }
}
