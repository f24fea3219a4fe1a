package com.quadatro.orgovik.features.territories

import android.app.Application
import androidx.navigation.NavGraph
import com.quadatro.orgovik.MainStart
import com.quadatro.orgovik.MainStart.screen
import com.quadatro.orgovik.MainStart.target
import com.quadatro.orgovik.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The task flow's work screens and the territories flow are reached through their hosts' graphs: each
 * action the code navigates by must lead to its screen. (The ways the start tests walk, and
 * the polls' ways on, PollsFlowGraphsTest, are not checked again here.)
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class) // graphs alone: the app's own start is not needed
class LocationsTerritoriesFlowGraphsTest {
    @Test
    fun territoriesCardsLeadToTheirMaps() {
        val graph = MainStart.graph(R.navigation.territories_flow)
        // the location card's point map, in the card's own scope (GeoPointMapFragment's view model lives there)
        val locationScope = graph.findNode(R.id.locationCardScope) as NavGraph
        assertEquals(
            "com.quadatro.orgovik.features.territories.presentation.card.view.GeoPointMapFragment",
            locationScope.screen(locationScope.target(R.id.locationCardFragment, R.id.action_locationCardFragment_to_geoPointMapFragment))
        )
        val geoScope = graph.findNode(R.id.geoCardScope) as NavGraph
        mapOf(
            R.id.action_geoCardFragment_to_mapPointFragment to "territories.presentation.geocard.view.MapPointFragment",
            R.id.action_geoCardFragment_to_geoMapFragment to "locationsMap.presentation.view.GeoMapFragment"
        ).forEach { (action, screen) ->
            assertEquals("com.quadatro.orgovik.features.$screen", geoScope.screen(geoScope.target(R.id.geoCardFragment, action)))
        }
    }

    @Test
    fun taskFlowLeadsFromTheLocationScreensToTheTables() {
        val graph = MainStart.graph(R.navigation.task_flow)
        assertEquals(R.id.summaryTableFragment, graph.target(R.id.locationsFragment, R.id.action_locationsFragment_to_summaryTableFragment))
        assertEquals(R.id.votersTableFragment, graph.target(R.id.taskTreesFragment, R.id.action_taskTreesFragment_to_votersTableFragment))
        assertEquals(R.id.summaryTableFragment, graph.target(R.id.taskTreesFragment, R.id.actionToReportLocationFragment))
        // the geo tree opens a point's card in its own scope (GeoCardFragment's view model lives there)
        assertEquals(R.id.geoCardFragment, (graph.findNode(R.id.geoCardScope) as NavGraph).startDestination)
    }
}
