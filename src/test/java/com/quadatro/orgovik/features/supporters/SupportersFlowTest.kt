package com.quadatro.orgovik.features.supporters

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.navigation.NavController
import androidx.navigation.Navigation
import com.evrencoskun.tableview.TableView
import com.google.gson.Gson
import com.quadatro.orgovik.App
import com.quadatro.orgovik.AppTestRunner
import com.quadatro.orgovik.MainActivity
import com.quadatro.orgovik.MainStart
import com.quadatro.orgovik.R
import com.quadatro.orgovik.features.supporters.data.ColumnState
import com.quadatro.orgovik.features.supporters.data.TableFilterState
import com.quadatro.orgovik.features.supporters.data.TableSortState
import com.quadatro.orgovik.features.supporters.presentation.table.view.QRFragment
import com.quadatro.orgovik.features.supporters.presentation.table.view.ReferentTableFragment
import com.quadatro.orgovik.features.supporters.presentation.table.view.SupTableFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import strings.StringDecoder.decode

/**
 * Jobs 39-40: the supporters flow opens from the drawer on the supporters table, whose QR button
 * opens the scanner; the referent table (a project manager's start) opens in the same scope.
 */
@RunWith(AppTestRunner::class)
class SupportersFlowTest {
    private fun idle() = MainStart.idle()

    /** The shell started logged in, then the drawer's supporters item; gives the flow's host controller. */
    private fun openSupporters(): Pair<MainActivity, NavController> {
        // The table's states as it saves them (the defaults it falls back to are hidden strings here).
        val gson = Gson()
        App.instance.component.sharedPreferences.edit()
            .putString(decode(-1204638222576591L), gson.toJson(TableSortState.create()))
            .putString(decode(-1204749891726287L), gson.toJson(TableSortState.createSecondary()))
            .putString(decode(-1204887330679759L), gson.toJson(ColumnState.create()))
            .putString(decode(-1204964640091087L), gson.toJson(TableFilterState.create()))
            .putString(decode(-1205084899175375L), gson.toJson(TableFilterState.create()))
            .commit()
        val activity = MainStart.start()
        MainStart.openDrawerItem(activity, R.id.flowSupportersFragment)
        assertEquals(R.id.flowSupportersFragment, activity.navController().currentDestination!!.id)
        // the flow set up its own host: the drawer's graph still leads to the other flows
        assertNotNull(activity.navController().graph.findNode(R.id.flowTaskFragment))
        return activity to Navigation.findNavController(activity, R.id.supporters_host)
    }

    private fun MainActivity.hostFragments() =
        supportFragmentManager.findFragmentById(R.id.host_main)!!.childFragmentManager.primaryNavigationFragment!!
            .childFragmentManager.findFragmentById(R.id.supporters_host)!!.childFragmentManager.fragments

    @Test
    fun supportersTableOpensFromTheDrawerAndItsQrButtonOpensTheScanner() {
        val (activity, host) = openSupporters()
        assertEquals(R.id.supTableFragment, host.currentDestination!!.id)
        val table = activity.hostFragments().single() as SupTableFragment
        assertTrue(table.requireView().findViewById<TableView>(R.id.tableContainer)!!.isShown)
        // the flow's toolbar for the table: settings shown, the voters tab current
        assertEquals(View.VISIBLE, activity.findViewById<ImageView>(R.id.btnTableSettings)!!.visibility)
        assertEquals(ContextCompat.getColor(activity, R.color.accent), activity.findViewById<TextView>(R.id.textViewToVoterList)!!.currentTextColor)

        table.requireView().findViewById<ImageView>(R.id.btnQr)!!.performClick()
        idle()
        assertEquals(R.id.qrFragment, host.currentDestination!!.id)
        assertTrue(activity.hostFragments().last() is QRFragment)
    }

    @Test
    fun projectManagersReferentTableOpensInTheTableScope() {
        val (activity, host) = openSupporters()
        // a project manager's start of the table scope (the user's role is read from the database)
        host.navigate(R.id.referentTableFragment)
        idle()
        val referents = activity.hostFragments().last() as ReferentTableFragment
        assertTrue(referents.requireView().isShown)
        assertEquals(ContextCompat.getColor(activity, R.color.accent), activity.findViewById<TextView>(R.id.textViewToReferentList)!!.currentTextColor)
    }
}
