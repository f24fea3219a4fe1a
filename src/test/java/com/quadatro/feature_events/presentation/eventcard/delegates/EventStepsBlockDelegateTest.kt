package com.quadatro.feature_events.presentation.eventcard.delegates

import android.app.Application
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.recyclerview.widget.RecyclerView
import app.list.ExpandableSection
import app.list.GeoStep
import com.quadatro.core.system.base.baseAdapter.SectionedDiffAdapter
import com.quadatro.orgovik.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The event card: a steps block shows its name as the title and the interactive step rows
 * while expanded, and only its name as the subtitle with the disabled rows while collapsed.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class) // the block's adapter needs nothing of the app's start
class EventStepsBlockDelegateTest {
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)

    private fun bind(section: ExpandableSection): View {
        val adapter = SectionedDiffAdapter(listOf(eventStepsBlockDelegate()))
        adapter.items = listOf(section)
        val parent = FrameLayout(context)
        val holder = adapter.createViewHolder(parent, adapter.getItemViewType(0))
        adapter.bindViewHolder(holder, 0)
        return holder.itemView
    }

    /** The view the block's inner list makes for its first step. */
    private fun firstStepView(block: View): View {
        val steps = block.findViewById<RecyclerView>(R.id.rvContent)!!
        val adapter = steps.adapter!!
        return adapter.createViewHolder(steps, adapter.getItemViewType(0)).itemView
    }

    @Test
    fun expandedBlockShowsTitleAndTheInteractiveStep() {
        val view = bind(ExpandableSection("block", listOf(GeoStep("where", "")), true))

        assertEquals(View.VISIBLE, view.findViewById<TextView>(R.id.tvTitle)!!.visibility)
        assertEquals("block", view.findViewById<TextView>(R.id.tvTitle)!!.text.toString())
        assertEquals(View.GONE, view.findViewById<TextView>(R.id.tvSubtitle)!!.visibility)
        // The geo step gets its own row, with the geo button.
        assertNotNull(firstStepView(view).findViewById<View>(R.id.btnGeo))
    }

    @Test
    fun collapsedBlockShowsSubtitleAndEveryStepDisabled() {
        val view = bind(ExpandableSection("block", listOf(GeoStep("where", "")), false))

        assertEquals(View.GONE, view.findViewById<TextView>(R.id.tvTitle)!!.visibility)
        assertEquals(View.VISIBLE, view.findViewById<TextView>(R.id.tvSubtitle)!!.visibility)
        assertEquals("block", view.findViewById<TextView>(R.id.tvSubtitle)!!.text.toString())
        // The same geo step shows as a disabled row: no geo button.
        val row = firstStepView(view)
        assertNull(row.findViewById<View>(R.id.btnGeo))
        assertNotNull(row.findViewById<View>(R.id.btnPhoneCall))
    }
}
