package com.quadatro.orgovik.features.territories

import android.app.Application
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavGraph
import androidx.navigation.NavGraphNavigator
import androidx.navigation.NavInflater
import androidx.navigation.NavigatorProvider
import androidx.navigation.fragment.FragmentNavigator
import com.quadatro.orgovik.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Jobs 15-19 (task flow) and 36-38 (territories flow) are reached through their hosts' graphs: each
 * screen must be a destination there, and each action the code navigates by must lead to it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class) // graphs alone: the app's own start is not needed
class LocationsTerritoriesFlowGraphsTest {
    private fun inflate(graphRes: Int): NavGraph {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val provider = NavigatorProvider()
        provider.addNavigator(NavGraphNavigator(provider))
        provider.addNavigator(FragmentNavigator(activity, activity.supportFragmentManager, android.R.id.content))
        return NavInflater(activity, provider).inflate(graphRes)
    }

    private fun <T> present(value: T?): T {
        assertNotNull(value)
        return value!!
    }

    private fun NavGraph.screen(id: Int): String =
        (present(findNode(id)) as FragmentNavigator.Destination).className

    private fun NavGraph.target(from: Int, action: Int): Int =
        present(present(findNode(from)).getAction(action)).destinationId

    @Test
    fun territoriesFlowStartsAtTheTreeAndLeadsToTheCardsAndTheirScreens() {
        val graph = inflate(R.navigation.territories_flow)
        assertEquals(R.id.treeFragment, graph.startDestination)
        assertEquals("com.quadatro.orgovik.features.territories.presentation.tree.view.TreeFragment", graph.screen(R.id.treeFragment))
        // the location card opens in its own scope (GeoPointMapFragment's view model lives there)
        val locationScope = graph.findNode(graph.target(R.id.treeFragment, R.id.action_treeFragment_to_locationCardFragment)) as NavGraph
        assertEquals(R.id.locationCardScope, locationScope.id)
        assertEquals(R.id.locationCardFragment, locationScope.startDestination)
        assertEquals(R.id.geoPointMapFragment, locationScope.target(R.id.locationCardFragment, R.id.action_locationCardFragment_to_geoPointMapFragment))
        assertEquals(
            "com.quadatro.orgovik.features.territories.presentation.card.view.GeoPointMapFragment",
            locationScope.screen(R.id.geoPointMapFragment)
        )
        val geoScope = graph.findNode(graph.target(R.id.treeFragment, R.id.action_treeFragment_to_geoCardScope)) as NavGraph
        assertEquals(R.id.geoCardScope, geoScope.id)
        assertEquals(R.id.geoCardFragment, geoScope.startDestination)
        mapOf(
            R.id.action_geoCardFragment_to_geoCameraFragment to "territories.presentation.geocard.view.GeoCameraFragment",
            R.id.action_geoCardFragment_to_picturesFragment to "territories.presentation.geocard.view.PicturesFragment",
            R.id.action_geoCardFragment_to_mapPointFragment to "territories.presentation.geocard.view.MapPointFragment",
            R.id.action_geoCardFragment_to_geoMapFragment to "locationsMap.presentation.view.GeoMapFragment"
        ).forEach { (action, screen) ->
            assertEquals("com.quadatro.orgovik.features.$screen", geoScope.screen(geoScope.target(R.id.geoCardFragment, action)))
        }
    }

    @Test
    fun taskFlowHoldsTheLocationScreensAndTheirWayOn() {
        val graph = inflate(R.navigation.task_flow)
        assertEquals("com.quadatro.orgovik.features.locations.presentation.view.LocationsFragment", graph.screen(R.id.locationsFragment))
        mapOf(
            R.id.action_locationsFragment_to_flatPollFragment to R.id.flatPollFragment,
            R.id.action_locationsFragment_to_flatPollCardFragment to R.id.flatPollCardFragment,
            R.id.action_locationsFragment_to_flatDeliveryFragment to R.id.flatDeliveryFragment,
            R.id.action_locationsFragment_to_summaryTableFragment to R.id.summaryTableFragment,
            R.id.action_locationsFragment_to_mapFragment to R.id.mapFragment
        ).forEach { (action, screen) -> assertEquals(screen, graph.target(R.id.locationsFragment, action)) }
        assertEquals("com.quadatro.orgovik.features.locationsMap.presentation.view.MapFragment", graph.screen(R.id.mapFragment))
        assertEquals("com.quadatro.orgovik.features.locations.presentation.view.TaskTreesFragment", graph.screen(R.id.taskTreesFragment))
        assertEquals(R.id.votersTableFragment, graph.target(R.id.taskTreesFragment, R.id.action_taskTreesFragment_to_votersTableFragment))
        assertEquals(R.id.summaryTableFragment, graph.target(R.id.taskTreesFragment, R.id.actionToReportLocationFragment))
        assertEquals("com.quadatro.orgovik.features.locations.presentation.view.GeoTreeFragment", graph.screen(R.id.geoTreeFragment))
        assertEquals(R.id.geoPollFragment, graph.target(R.id.geoTreeFragment, R.id.action_geoTreeFragment_to_geoPollFragment))
        // the geo tree's map is the geo points map (its arguments: the points and the task)
        assertEquals(
            "com.quadatro.orgovik.features.locationsMap.presentation.view.GeoMapFragment",
            graph.screen(graph.target(R.id.geoTreeFragment, R.id.action_geoTreeFragment_to_geoPointMapFragment2))
        )
        // the geo tree opens a point's card in its own scope (GeoCardFragment's view model lives there)
        assertEquals(R.id.geoCardFragment, (graph.findNode(R.id.geoCardScope) as NavGraph).startDestination)
    }
}
