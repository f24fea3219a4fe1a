/*
 * Lays a SpanningGridLayoutManager out in a fixed 300 by 1000 px RecyclerView of seven empty
 * items. It checks that every row gets an equal share of the height inside the padding, so that
 * nothing is left to scroll.
 */
package com.quadatro.orgovik.system.widget

import android.app.Activity
import android.app.Application
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class) // a widget on its own
class SpanningGridLayoutManagerTest {

    @Test
    fun rowsShareTheHeightSoTheWholeGridFitsWithoutScrolling() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val list = RecyclerView(activity)
        // Built with the XML constructor and no attributes, so the span count and orientation must
        // be set by hand afterwards.
        val manager = SpanningGridLayoutManager(activity, null, 0, 0).apply {
            spanCount = 3
            orientation = GridLayoutManager.VERTICAL
        }
        list.layoutManager = manager
        list.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                object : RecyclerView.ViewHolder(View(parent.context)) {}
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
            override fun getItemCount() = 7
        }
        // The 20 px at the top and 20 px at the bottom are left out of the height the rows share:
        // 1000 - 40 = 960.
        list.setPadding(0, 20, 0, 20)
        activity.setContentView(FrameLayout(activity).apply { addView(list, 300, 1000) })
        // An exact measure and layout give the manager its final height before the row height is
        // read.
        list.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 300, 1000)

        // 7 items in 3 columns are 3 rows sharing the 960 px between the paddings
        assertEquals(320, manager.generateDefaultLayoutParams().height)
        assertFalse(manager.canScrollVertically())
    }
}
