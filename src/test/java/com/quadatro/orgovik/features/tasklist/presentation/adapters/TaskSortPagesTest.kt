package com.quadatro.orgovik.features.tasklist.presentation.adapters

import android.app.Activity
import android.app.Application
import android.widget.FrameLayout
import androidx.lifecycle.MutableLiveData
import com.quadatro.orgovik.features.tasklist.data.SortState
import com.quadatro.orgovik.features.tasklist.data.SortType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The task list's sort dialog: page 0 edits the primary sort, page 1 the tie-breaker.
 * A tap on a column sorts by that column alone, descending first, then flips the direction.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class) // the sort pages alone: the app's own start is not needed
class TaskSortPagesTest {
    private val sort = MutableLiveData(SortState.defaultStartState() to SortState.defaultEndState())

    private fun page(position: Int): TaskInfoViewHolder {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val adapter = SortPageAdapter(sort)
        return adapter.onCreateViewHolder(FrameLayout(activity), 0).also { adapter.onBindViewHolder(it, position) }
    }

    @Test
    fun aTappedColumnBecomesTheOnlySortAndFlipsOnTheNextTap() {
        val primary = page(0)
        primary.statusLayout.performClick()
        assertEquals(SortType.DESC, sort.value!!.first.taskStatus)
        assertEquals(SortType.NONE, sort.value!!.first.startDate) // the default start-date sort is dropped
        primary.statusLayout.performClick()
        assertEquals(SortType.ASC, sort.value!!.first.taskStatus)
        primary.producerLayout.performClick()
        assertEquals(SortType.DESC, sort.value!!.first.producer)
        assertEquals(SortType.NONE, sort.value!!.first.taskStatus)
    }

    @Test
    fun theSecondPageEditsOnlyTheTieBreaker() {
        page(1).taskIdLayout.performClick()
        assertEquals(SortType.DESC, sort.value!!.second.taskID)
        assertEquals(SortState.defaultStartState(), sort.value!!.first)
    }
}
