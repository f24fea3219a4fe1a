package com.quadatro.orgovik.features.scheduler.presentation.todolist.view.decorators

import android.app.Activity
import android.app.Application
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import com.quadatro.orgovik.AppTestRunner
import org.robolectric.annotation.Config

/**
 * The to-do list leaves room above each row that opens a day section for the section's
 * header; the first row always opens one, rows inside a section get no gap.
 */
@RunWith(AppTestRunner::class) // loads the app's own kotlin.reflect.full.a_2 (dp sizes) inside the sandbox
@Config(application = Application::class) // the list decoration alone: the app's own start is not needed
class TodoListSectionGapsTest {

    @Test
    fun onlyRowsOpeningASectionGetTheHeaderGap() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val sectionStarts = setOf(2)
        val callbacks = object : VerticalSectionItemDecoration.SectionCallbacks {
            override fun hasSectionHeader(position: Int) = position in sectionStarts
            override fun getSectionDate(position: Int): SectionKey? = null
            override fun compareToToday(position: Int) = 0
            override fun isSectionStart(position: Int) = position in sectionStarts
            override fun setStickyPosition(stickyPosition: Int) {}
        }
        val decoration = VerticalSectionItemDecoration(activity, callbacks, DecorationStyle(0, 0, 0, 0, 0, 2f, true))
        val list = RecyclerView(activity).apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
                override fun getItemCount() = 4
                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                    object : RecyclerView.ViewHolder(View(parent.context).apply { minimumHeight = 10 }) {}
                override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
            }
        }
        activity.setContentView(list)
        list.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 400, 800)

        val headerGap = (16 * activity.resources.displayMetrics.density).toInt()
        val gaps = (0 until list.childCount).map { i ->
            Rect().also { decoration.getItemOffsets(it, list.getChildAt(i), list, RecyclerView.State()) }.top
        }
        assertEquals(listOf(headerGap, 0, headerGap, 0), gaps)
    }
}
