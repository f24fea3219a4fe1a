/*
 * Checks the manifest and resource wiring without App's startup. The first test asks Robolectric's
 * package manager, which is built from the merged manifest, for this package's launcher and
 * declared activities. The second inflates main_nav and the drawer menu, requires each menu item
 * id to be a fragment destination id in the graph, and then checks the drawer row layout's view
 * ids. A bare FragmentActivity serves only as context and fragment manager.
 */
package com.quadatro.orgovik

import android.app.Application
import android.content.Intent
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.PopupMenu
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavGraphNavigator
import androidx.navigation.NavInflater
import androidx.navigation.NavigatorProvider
import androidx.navigation.fragment.FragmentNavigator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * How the program is joined: the manifest starts the login screen and
 * registers the shell; every drawer item routes to a destination of the shell's nav host and
 * carries the row views the menu updater and the destination listener fill.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class) // wiring alone: App's own start is not needed here
class StartWiringTest {
    @Test
    fun manifestStartsOnTheLoginScreenAndRegistersTheShell() {
        val context = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val pm = context.packageManager
        // setPackage limits the query to this app, so comparing against a one-item list also fails
        // if a second launcher activity is declared.
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.packageName)
        val launchers = pm.queryIntentActivities(launcher, 0).map { it.activityInfo.name }
        assertEquals(listOf("com.quadatro.orgovik.features.auth.LoginActivity"), launchers)
        val activities = pm.getPackageInfo(context.packageName, android.content.pm.PackageManager.GET_ACTIVITIES)
            .activities!!.map { it.name }
        assertTrue(activities.contains("com.quadatro.orgovik.MainActivity"))
        assertTrue(activities.contains("com.quadatro.orgovik.features.auth.DeprecatedActivity"))
    }

    @Test
    fun everyDrawerItemRoutesToAFlowOfTheMainHost() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // NavInflater needs a navigator for each element type in the XML, here navigation and
        // fragment, and it throws on an unknown type. Nothing navigates, so android.R.id.content
        // only has to satisfy FragmentNavigator's constructor.
        val provider = NavigatorProvider()
        provider.addNavigator(NavGraphNavigator(provider))
        provider.addNavigator(FragmentNavigator(activity, activity.supportFragmentManager, android.R.id.content))
        val graph = NavInflater(activity, provider).inflate(R.xml.main_nav)
        // PopupMenu only supplies a Menu to inflate into, and show is never called on it.
        val menu = PopupMenu(activity, null).menu
        activity.menuInflater.inflate(R.menu.activity_main_drawer, menu)
        // Adding or removing a drawer item means changing the count of 17 here.
        assertEquals(17, menu.size())
        for (i in 0 until menu.size()) {
            val item = menu.getItem(i)
            val destination = graph.findNode(item.itemId)
            assertNotNull("drawer item ${activity.resources.getResourceEntryName(item.itemId)}", destination)
            // The cast fails if an item routes to a nested graph instead of a fragment.
            assertTrue((destination as FragmentNavigator.Destination).className.isNotBlank())
        }
        assertEquals(R.id.flowTaskFragment, graph.startDestination)
        val row = LayoutInflater.from(activity).inflate(R.layout.item_drawer_menu, null)
        assertTrue(row.findViewById<ConstraintLayout>(R.id.itemContainer) != null)
        assertTrue(row.findViewById<TextView>(R.id.tvTitle) != null)
        assertTrue(row.findViewById<ImageView>(R.id.ivIcon) != null)
    }
}
