package com.quadatro.feature_events

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.quadatro.core.system.dialogs.SuccessSplash
import com.quadatro.feature_events.presentation.newevent.NewEventFragment
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit
import com.quadatro.feature_events.presentation.eventlist.EventRollListFragment
import com.quadatro.feature_modules.FeatureStart
import com.quadatro.feature_modules.FeatureStart.flowScreen
import com.quadatro.orgovik.AppTestRunner
import com.quadatro.orgovik.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import com.quadatro.feature_events.presentation.eventlist.EventMapListFragment
import org.junit.Test
import org.junit.runner.RunWith

/** Job 55: the events open on the roll of eleven events; a new event is confirmed by the success splash, which leads back to the list, and its bar opens the map list. */
@RunWith(AppTestRunner::class)
class EventsFlowTest {
    @Test
    fun newEventIsConfirmedAndLeadsBackToTheRoll() {
        val activity = FeatureStart.openDrawerItem(R.id.flowFragmentEvents)
        val roll = activity.flowScreen() as EventRollListFragment
        assertEquals(11, roll.requireView().findViewById<RecyclerView>(R.id.rvEventList)!!.adapter!!.itemCount)

        roll.requireView().findViewById<View>(R.id.btnNewEvent)!!.performClick()
        FeatureStart.idle()
        val newEvent = activity.flowScreen() as NewEventFragment
        newEvent.requireView().findViewById<View>(R.id.btnDone)!!.performClick()
        FeatureStart.idle()
        assertTrue(newEvent.parentFragmentManager.fragments.any { it is SuccessSplash })

        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        val back = activity.flowScreen() as EventRollListFragment

        back.requireView().findViewById<View>(R.id.typeNavMap)!!.performClick()
        FeatureStart.idle()
        assertTrue(activity.flowScreen() is EventMapListFragment)
    }
}
