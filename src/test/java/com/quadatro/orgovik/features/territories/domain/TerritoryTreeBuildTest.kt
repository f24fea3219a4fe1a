package com.quadatro.orgovik.features.territories.domain

import android.app.Application
import app.tree.TreeNode
import com.quadatro.core.data.model.GeoPoint
import com.quadatro.core.data.model.Location
import com.quadatro.orgovik.AppTestRunner
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/**
 * The territory tree: the search result is laid out as one tree from the lowest location id,
 * every location under its parent, each location's geo points after its child locations and, where
 * geo points may be added, the empty point last.
 */
@RunWith(AppTestRunner::class)
@Config(application = Application::class)
class TerritoryTreeBuildTest {
    private fun point(id: Long, locationId: Long) =
        GeoPoint(id, locationId, emptySet(), GeoPoint.Type.POSTING, "p$id", null, null, null, null, null, null, null)

    private fun ids(node: TreeNode) = node.children.map { (it.data as? Location)?.id ?: (it.data as GeoPoint).id }

    @Test
    fun locationsHangUnderTheirParentsWithTheirPointsAfterThem() {
        val region = Location(1, Location.Type.REGION, "Region", null)
        val town = Location(2, Location.Type.TOWN, "Town", 1)
        val house = Location(3, Location.Type.HOUSE, "5", 2).apply { isGeoPointAvailable = false }

        val root = TreeInterractor.buildTree(Pair(listOf(house, town, region), listOf(point(10, 3), point(11, 2))))

        assertEquals(region, root.data)
        assertEquals(listOf(2L, 0L), ids(root))
        val townNode = root.children.first()
        // the child house, the town's own point, then the empty point (points may be added there)
        assertEquals(listOf(3L, 11L, 0L), ids(townNode))
        assertEquals(2L, (townNode.children.last().data as GeoPoint).locationId)
        val houseNode = townNode.children.first()
        // no empty point where points are not available
        assertEquals(listOf(10L), ids(houseNode))
        assertEquals(listOf(1, 2, 3), listOf(townNode.index, houseNode.index, houseNode.children.single().index))
    }
}
