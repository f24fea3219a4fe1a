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
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import strings.StringDecoder.decode

/**
 * Job 11 from the start: the shell opens on the task list; its sort button opens the sort dialog,
 * a tap on the status column and Accept sort the list by status and store that sort.
 */
@RunWith(AppTestRunner::class)
class TasksListSortJobTest {
    @Test
    fun sortDialogSortsTheListByTheTappedColumnAndStoresIt() {
        val activity = MainStart.start()
        assertTrue(activity.findViewById<View>(R.id.recyclerViewTaskList)!!.isShown)
        activity.findViewById<View>(R.id.btnSort)!!.performClick()
        MainStart.idle()
        val dialog = activity.supportFragmentManager.findFragmentByTag(SortDialogFragment::class.java.name) as SortDialogFragment
        val pager = dialog.requireView().findViewById<ViewPager2>(R.id.vpSortStates)!!
        val firstPage = (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(0)!!.itemView
        firstPage.findViewById<View>(R.id.llTaskStatus)!!.performClick()
        dialog.requireView().findViewById<View>(R.id.btnAccept)!!.performClick()
        MainStart.idle()

        val viewModel = ViewModelProvider(activity)[TaskListViewModel::class.java]
        assertEquals(SortType.DESC, viewModel.sortSubject.value!!.first.taskStatus)
        assertEquals(SortType.NONE, viewModel.sortSubject.value!!.first.startDate)
        val stored = PreferenceManager.getDefaultSharedPreferences(activity).getString(decode(-1731587760122831L), null)
        assertEquals(SortType.DESC, Gson().fromJson(stored, SortState::class.java).taskStatus)
        assertNull(activity.supportFragmentManager.findFragmentByTag(SortDialogFragment::class.java.name))
    }
}
