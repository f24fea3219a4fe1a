package com.quadatro.orgovik.features.polls

import android.app.Application
import androidx.navigation.NavDirections
import com.quadatro.orgovik.MainStart
import com.quadatro.orgovik.MainStart.screen
import com.quadatro.orgovik.MainStart.target
import com.quadatro.orgovik.R
import com.quadatro.orgovik.features.main.domain.ReportTableDto
import com.quadatro.orgovik.features.polls.presentation.view.ExitPollCardToVoterAction
import com.quadatro.orgovik.features.polls.presentation.view.FlatPollCardToVotersDirections
import com.quadatro.orgovik.features.polls.presentation.view.FlatPollToVotersTableArgs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The task polls are reached through the task flow's graph: each poll screen is a
 * destination there, reached from the screen that opens it, and the polls' own directions lead
 * from their screen to the one the code navigates to, carrying the flat's report row. (The poll
 * screens PollsStartTest opens in the started program are not checked again here.)
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class) // graphs alone: the app's own start is not needed
class PollsFlowGraphsTest {
    @Test
    fun eachPollScreenIsReachedFromTheScreenThatOpensIt() {
        val graph = MainStart.graph(R.navigation.task_flow)
        mapOf(
            R.id.flatPollCardFragment to "FlatPollCardFragment",
            R.id.otherPollCardFragment to "OtherPollCardFragment",
            R.id.voterPollCardFragment to "VoterPollCardFragment"
        ).forEach { (id, name) -> assertEquals("com.quadatro.orgovik.features.polls.presentation.view.$name", graph.screen(id)) }

        listOf(
            Triple(R.id.locationsFragment, R.id.action_locationsFragment_to_flatPollFragment, R.id.flatPollFragment),
            Triple(R.id.locationsFragment, R.id.action_locationsFragment_to_flatPollCardFragment, R.id.flatPollCardFragment),
            Triple(R.id.locationsFragment, R.id.action_locationsFragment_to_flatDeliveryFragment, R.id.flatDeliveryFragment),
            Triple(R.id.taskCardFragment, R.id.action_taskCardFragment_to_exitPollCardFragment, R.id.exitPollCardFragment),
            Triple(R.id.taskCardFragment, R.id.action_taskCardFragment_to_otherPollFragment, R.id.otherPollFragment),
            Triple(R.id.taskCardFragment, R.id.action_taskCardFragment_to_otherPollCardFragment, R.id.otherPollCardFragment),
            Triple(R.id.geoTreeFragment, R.id.action_geoTreeFragment_to_geoPollFragment, R.id.geoPollFragment),
            Triple(R.id.votersTableFragment, R.id.action_votersTableFragment_to_voterPollFragment, R.id.voterPollFragment),
            Triple(R.id.votersTableFragment, R.id.action_votersTableFragment_to_voterPollCardFragment, R.id.voterPollCardFragment)
        ).forEach { (from, action, screen) -> assertEquals(screen, graph.target(from, action)) }
    }

    @Test
    fun pollDirectionsLeadOnToTheVotersAndCarryTheReport() {
        val graph = MainStart.graph(R.navigation.task_flow)
        val report = ReportTableDto(7L, "12", 3L, "5", "Street", 9L)

        fun assertLeads(from: Int, directions: NavDirections, to: Int) {
            assertEquals(to, graph.target(from, directions.actionId))
            val carried = directions.arguments.keySet().map { directions.arguments.get(it) }
            assertSame(report, carried.first { it is ReportTableDto })
        }

        // the flat poll (list and card) goes on to the flat's voters
        assertLeads(R.id.flatPollCardFragment, FlatPollCardToVotersDirections.flatPollCardToVoters(report), R.id.votersTableFragment)
        assertLeads(R.id.flatPollFragment, FlatPollToVotersTableArgs(report, null, null), R.id.votersTableFragment)
        // the exit poll card opens the voter card
        assertLeads(R.id.exitPollCardFragment, ExitPollCardToVoterAction(null, report, true, -1), R.id.voterFragment)
    }
}
