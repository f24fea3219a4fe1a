package com.quadatro.orgovik.features.territories

import com.quadatro.orgovik.AppTestRunner
import com.quadatro.orgovik.MainStart
import com.quadatro.orgovik.R
import com.quadatro.orgovik.features.locations.LocationsStart
import com.quadatro.uikit.OutlineButton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowDialog

/** Job 36: the territories drawer item opens the tree, first with its help clip. */
@RunWith(AppTestRunner::class)
class TerritoriesTreeStartTest {
    @Test
    fun drawerItemOpensTreeWithItsHelp() {
        val activity = MainStart.startOn(R.id.flowTerritoriesFragment)
        assertEquals(R.id.flowTerritoriesFragment, activity.navController().currentDestination!!.id)
        val nav = LocationsStart.flowNav(activity, R.id.territories_host)
        assertEquals(R.id.treeFragment, nav.currentDestination!!.id)
        assertTrue(activity.findViewById<android.view.View>(R.id.etSearch)!!.isShown)

        val help = ShadowDialog.getLatestDialog()
        assertTrue(help.isShowing)
        help.findViewById<OutlineButton>(R.id.btnAccept)!!.performClick()
        assertFalse(help.isShowing)
    }
}
