/*
 * Drives the app from its start onto the territories flow under AppTestRunner and checks the tree
 * screen. The first test reads two navigation controllers, the shell's and the flow's nested host,
 * then dismisses the latest shown dialog through its accept button. The second pushes nodes into
 * the tree view model's subject, waits until the list binds them, and checks a row's label colour
 * after a check change.
 */
package com.quadatro.orgovik.features.territories

import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.tree.TreeNode
import com.quadatro.core.data.model.Location
import com.quadatro.orgovik.AppTestRunner
import com.quadatro.orgovik.MainStart
import com.quadatro.orgovik.R
import com.quadatro.orgovik.features.locations.LocationsStart
import com.quadatro.orgovik.features.territories.presentation.tree.view.TreeFragment
import com.quadatro.orgovik.features.territories.presentation.tree.view.adapters.MiddleLevelNodeViewBinder
import com.quadatro.orgovik.features.territories.presentation.tree.viewmodel.TreeViewModel
import com.quadatro.uikit.OutlineButton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowDialog

/** The territories drawer item opens the tree, first with its help clip; a row's label follows the selection. */
@RunWith(AppTestRunner::class)
class TerritoriesTreeStartTest {
    @Test
    fun drawerItemOpensTreeWithItsHelp() {
        val activity = MainStart.startOn(R.id.flowTerritoriesFragment)
        assertEquals(R.id.flowTerritoriesFragment, activity.navController().currentDestination!!.id)
        val nav = LocationsStart.flowNav(activity, R.id.territories_host)
        assertEquals(R.id.treeFragment, nav.currentDestination!!.id)
        assertTrue(activity.findViewById<android.view.View>(R.id.etSearch)!!.isShown)

        // ShadowDialog returns the most recently shown dialog, so this is the help only while
        // nothing else opens after the start.
        val help = ShadowDialog.getLatestDialog()
        assertTrue(help.isShowing)
        help.findViewById<OutlineButton>(R.id.btnAccept)!!.performClick()
        assertFalse(help.isShowing)
    }

    @Test
    fun selectedStreetTurnsItsRowsLabelAccent() {
        val activity = MainStart.startOn(R.id.flowTerritoriesFragment)
        // a town and its street as the default tree hangs the repository's nodes (levels 1 and 2; the database has no tables)
        val street = TreeNode(Location(12, Location.Type.STREET, "Main", 11)).apply { index = 2 }
        // The town is expanded so that its street child gets a row of its own in the list.
        val town = TreeNode(Location(11, Location.Type.TOWN, "Town", 1)).apply { index = 1; expanded = true; addChild(street) }
        val nodes = ViewModelProvider(MainStart.find<TreeFragment>(activity)!!)[TreeViewModel::class.java].nodesSubject
        nodes.value!!.addChild(town)
        // Adding the child changes the current root in place without an emission; onNext sends the
        // same root again so the list rebuilds from it.
        nodes.onNext(nodes.value!!)
        val list = activity.findViewById<LinearLayout>(R.id.treeContainer)!!.getChildAt(0) as RecyclerView
        // Binding happens on a later main-thread pass, so the test idles until position 1, the row
        // after the town's, holds this holder type; reading it earlier could give null.
        MainStart.idleUntil { list.findViewHolderForAdapterPosition(1) is MiddleLevelNodeViewBinder }
        // the street row's check selects its location: the row's selection observer colours its label
        val row = list.findViewHolderForAdapterPosition(1) as MiddleLevelNodeViewBinder
        // The holder's check callback is called directly with the street node and true, as a tap
        // on its check would call it.
        row.onCheckChanged(street, true)
        assertEquals(activity.getColor(R.color.accent), row.itemView.findViewById<TextView>(R.id.tvLabel)!!.currentTextColor)
    }
}
