package com.quadatro.orgovik.features

import android.app.Application
import androidx.navigation.NavGraph
import androidx.navigation.NavGraphNavigator
import androidx.navigation.NavInflater
import androidx.navigation.NavigatorProvider
import androidx.navigation.fragment.FragmentNavigator
import androidx.fragment.app.FragmentActivity
import com.quadatro.orgovik.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The task, request and scheduler flows are reached through their nav hosts' graphs: the actions
 * the code navigates by that no test from the start takes (the start tests do: task list to card,
 * request list to card, members and steps, calendar to to-do list to event card) lead to the
 * screens they name.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class) // graphs alone: the app's own start is not needed
class RequestsTasksFlowGraphsTest {
    private fun inflate(graphRes: Int): NavGraph {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val provider = NavigatorProvider()
        provider.addNavigator(NavGraphNavigator(provider))
        provider.addNavigator(FragmentNavigator(activity, activity.supportFragmentManager, android.R.id.content))
        return NavInflater(activity, provider).inflate(graphRes)
    }

    private fun NavGraph.screen(id: Int): String =
        (assertNotNullAndGet(findNode(id)) as FragmentNavigator.Destination).className

    private fun <T> assertNotNullAndGet(value: T?): T {
        assertNotNull(value)
        return value!!
    }

    private fun NavGraph.target(from: Int, action: Int): Int =
        assertNotNullAndGet(assertNotNullAndGet(findNode(from)).getAction(action)).destinationId

    @Test
    fun taskFlowLeadsFromTheCalendarToTheCardAndToEachTaskTypesWork() {
        val graph = inflate(R.navigation.task_flow)
        assertEquals(R.id.taskCardFragment, graph.target(R.id.calendarFragment, R.id.action_calendarFragment_to_taskCardFragment2))
        mapOf(
            R.id.action_taskCardFragment_to_taskTreesFragment to R.id.taskTreesFragment,
            R.id.action_taskCardFragment_to_locationsFragment to R.id.locationsFragment,
            R.id.action_taskCardFragment_to_geoTreeFragment to R.id.geoTreeFragment,
            R.id.action_taskCardFragment_to_exitPollCardFragment to R.id.exitPollCardFragment,
            R.id.action_taskCardFragment_to_otherPollFragment to R.id.otherPollFragment,
            R.id.action_taskCardFragment_to_otherPollCardFragment to R.id.otherPollCardFragment
        ).forEach { (action, screen) -> assertEquals(screen, graph.target(R.id.taskCardFragment, action)) }
        // the request card is a step tab of the task flow too
        graph.screen(R.id.requestCardFragment)
    }

    @Test
    fun requestMembersLeadToTheVoterCardOfTheRequestFlow() {
        // RequestMembersFragment opens R.id.voterFragment in the requests host (its rows are Room pages)
        assertEquals(
            "com.quadatro.orgovik.features.votercard.presentation.view.VoterFragment",
            inflate(R.navigation.requests_flow).screen(R.id.voterFragment)
        )
    }

    @Test
    fun schedulerCalendarReachesTheEventCardOfTheMergedGraph() {
        val host = inflate(R.navigation.scheduler_flow)
        // SchedulerFlowFragmentUnscopped moves every destination of R.navigation.nav into the host graph
        val extra = inflate(R.navigation.nav)
        val moved = extra.iterator()
        while (moved.hasNext()) {
            val destination = moved.next()
            moved.remove()
            host.addDestination(destination)
        }
        assertEquals(R.id.eventCardFragment, host.target(R.id.calendarSchedulerFragment, R.id.action_calendarSchedulerFragment_to_eventCardFragment))
        assertEquals(
            "com.quadatro.orgovik.features.scheduler.presentation.eventcard.view.EventCardFragment",
            host.screen(R.id.eventCardFragment)
        )
    }
}
