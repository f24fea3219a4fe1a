package com.quadatro.feature_events

import com.quadatro.core.system.dialogs.SuccessSplash
import com.quadatro.feature_events.presentation.eventcard.EventCardFragment
import com.quadatro.feature_events.presentation.eventlist.EventMapListFragment
import com.quadatro.feature_events.presentation.eventlist.EventRollListFragment
import com.quadatro.feature_events.presentation.newevent.NewEventFragment
import com.quadatro.feature_modules.FeatureStart.list
import com.quadatro.feature_modules.FeatureStart.openCard
import com.quadatro.feature_modules.FeatureStart.screen
import com.quadatro.feature_modules.FeatureStart.tap
import com.quadatro.orgovik.AppTestRunner
import com.quadatro.orgovik.MainStart
import com.quadatro.orgovik.R
import com.quadatro.uikit.ImagePageView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** The events open on the roll of eleven events; an event's card opens as a dialog over the roll; a new event is confirmed by the success splash, which leads back to the list, and its bar opens the map list. */
@RunWith(AppTestRunner::class)
class EventsFlowTest {
    @Test
    fun newEventIsConfirmedAndLeadsBackToTheRoll() {
        val activity = MainStart.startOn(R.id.flowFragmentEvents)
        val roll = activity.screen<EventRollListFragment>()
        assertEquals(11, roll.list(R.id.rvEventList).adapter!!.itemCount)
        roll.openCard(R.id.action_global_eventCardFragment2, 1, -23930238069711L, -23998957546447L)
        val card = activity.screen<EventCardFragment>()
        assertTrue(card.requireDialog().isShowing && roll.isVisible)
        // Its scene entered, the card filled its head pager.
        assertEquals(3, card.requireView().findViewById<ImagePageView>(R.id.headImage_spacer)!!.imageList.size)

        roll.tap(R.id.btnNewEvent)
        val newEvent = activity.screen<NewEventFragment>()
        newEvent.tap(R.id.btnDone)
        assertTrue(newEvent.parentFragmentManager.fragments.any { it is SuccessSplash })

        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        activity.screen<EventRollListFragment>().tap(R.id.typeNavMap)
        activity.screen<EventMapListFragment>()
    }
}
