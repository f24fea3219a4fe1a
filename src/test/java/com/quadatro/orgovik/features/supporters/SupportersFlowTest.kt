package com.quadatro.orgovik.features.supporters

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.viewpager2.widget.ViewPager2
import barcode.ScanResult
import com.evrencoskun.tableview.TableView
import com.google.gson.Gson
import com.quadatro.core.data.model.Name
import com.quadatro.core.data.model.User
import com.quadatro.core.data.model.UserRole
import com.quadatro.orgovik.App
import com.quadatro.orgovik.AppTestRunner
import com.quadatro.orgovik.MainActivity
import com.quadatro.orgovik.MainStart
import com.quadatro.orgovik.R
import com.quadatro.orgovik.features.supporters.data.ColumnState
import com.quadatro.orgovik.features.supporters.data.SupporterGroup
import com.quadatro.orgovik.features.supporters.data.TableFilterState
import com.quadatro.orgovik.features.supporters.data.TableSortState
import com.quadatro.orgovik.features.supporters.presentation.cards.view.SupCardsFragment
import com.quadatro.orgovik.features.supporters.presentation.table.view.QRFragment
import com.quadatro.orgovik.features.supporters.presentation.table.view.ReferentTableFragment
import com.quadatro.orgovik.features.supporters.presentation.table.view.SupTableFragment
import com.quadatro.orgovik.features.supporters.presentation.table.view.adapter.RowHeader
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import strings.StringDecoder.decode

/**
 * The supporters flow opens from the drawer on the supporters table, whose QR button
 * opens the scanner (a scanned voter id of the table marks that voter voted); once the user
 * arrives, a project manager's table scope starts at the referent table, a referent leads to its
 * voters' table, whose names open the supporter cards.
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
            // and the cards' (their own names for the same states)
            .putString(decode(-1200901601029071L), gson.toJson(TableSortState.defaultPrimary()))
            .putString(decode(-1201013270178767L), gson.toJson(TableSortState.defaultSecondary()))
            .putString(decode(-1201150709132239L), gson.toJson(TableFilterState.defaultState()))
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
        // the settings button opens the columns menu
        activity.findViewById<ImageView>(R.id.btnTableSettings)!!.performClick()
        assertTrue(shadowOf(App.instance).latestPopupWindow!!.isShowing)
        shadowOf(App.instance).latestPopupWindow.dismiss()

        table.requireView().findViewById<ImageView>(R.id.btnQr)!!.performClick()
        idle()
        assertEquals(R.id.qrFragment, host.currentDestination!!.id)
        val scanner = activity.hostFragments().last() as QRFragment
        // a table row as the repository would emit it; the camera reads its voter's id: marked voted, the scanner closes
        table.supporters = listOf(SupporterGroup(7L, "Voter", emptyList()))
        scanner.handleResult(ScanResult("7"))
        MainStart.idleUntil { host.currentDestination!!.id == R.id.supTableFragment }
        assertEquals(R.id.supTableFragment, host.currentDestination!!.id)
    }

    /**
     * The stored user arrives as UserRepository.getUser() would emit it (its table is missing here,
     * so the flow's host keeps the graph it emptied until then): a project manager, the one role.
     */
    private fun projectManagerArrives(activity: MainActivity) {
        val flow = activity.supportFragmentManager.findFragmentById(R.id.host_main)!!.childFragmentManager
            .primaryNavigationFragment as FlowSupportersFragmentUnscopped
        val user = User(1L, Name("Anna", null, "Petrova"), null, null, null, null, null, null, null, null, null, 2L,
            emptyList(), UserRole.PROJECT_MANAGER, null, null)
        FlowSupportersFragmentUnscopped::class.java.getDeclaredMethod("refreshNavGraphStartDestination", User::class.java)
            .apply { isAccessible = true }.invoke(flow, user)
        idle()
    }

    private fun layOut(tableView: TableView): TableView = tableView.apply {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1600)
    }

    @Test
    fun projectManagersTableScopeStartsAtTheReferentTable() {
        val (activity, host) = openSupporters()
        projectManagerArrives(activity)
        assertEquals(R.id.referentTableFragment, host.currentDestination!!.id)
        val referents = activity.hostFragments().last() as ReferentTableFragment
        assertTrue(referents.requireView().isShown)
        assertTrue(activity.findViewById<View>(R.id.tabButtonToReferentList)!!.isShown)
        assertEquals(ContextCompat.getColor(activity, R.color.accent), activity.findViewById<TextView>(R.id.textViewToReferentList)!!.currentTextColor)
    }

    @Test
    fun namesInTheTablesLeadToTheSupporterCardsWhoseTabsLeadBack() {
        val (activity, host) = openSupporters()
        projectManagerArrives(activity)
        // a referent's row as the referent table shows it (its rows come from the database); a tap on the name opens its voters
        val referents = activity.hostFragments().last() as ReferentTableFragment
        referents.adapter!!.setAllItems(ColumnState.referentColumnNames, listOf(RowHeader(3L, "Referent")), listOf(emptyList()))
        layOut(referents.requireView().findViewById(R.id.tableContainer)!!).rowHeaderRecyclerView
            .findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.tvRowName)!!.performClick()
        idle()
        assertEquals(R.id.supTableFragment, host.currentDestination!!.id)
        val table = activity.hostFragments().last() as SupTableFragment
        // the row the repository would emit, as the table shows it
        table.supporters = listOf(SupporterGroup(7L, "Voter", emptyList()))
        table.showRows(ColumnState.create())
        val tableView = layOut(table.requireView().findViewById(R.id.tableContainer)!!)
        val name = tableView.rowHeaderRecyclerView.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.tvRowName)!!
        assertEquals("Voter", name.text.toString())
        name.performClick()
        idle()

        assertEquals(R.id.supCardsFragment, host.currentDestination!!.id)
        val cards = activity.hostFragments().last() as SupCardsFragment
        // no supporters arrive from the database (read off the main thread): the wait ends and the pager stays empty
        val wait = cards.requireView().findViewById<ProgressBar>(R.id.pbWait)!!
        MainStart.idleUntil { !wait.isShown }
        assertFalse(wait.isShown)
        assertEquals(0, cards.requireView().findViewById<ViewPager2>(R.id.viewPager)!!.adapter!!.itemCount)
        assertEquals(View.GONE, activity.findViewById<ImageView>(R.id.btnTableSettings)!!.visibility)
        assertEquals(ContextCompat.getColor(activity, R.color.accent), activity.findViewById<TextView>(R.id.textViewToVoterCard)!!.currentTextColor)
        assertEquals(ContextCompat.getColor(activity, R.color.primary_text), activity.findViewById<TextView>(R.id.textViewToVoterList)!!.currentTextColor)

        // the earlier tabs lead back: the voters tab to the table, the referents tab to the referent table
        activity.findViewById<View>(R.id.tabButtonToVoterList)!!.performClick()
        idle()
        assertEquals(R.id.supTableFragment, host.currentDestination!!.id)
        name.performClick()
        idle()
        assertEquals(R.id.supCardsFragment, host.currentDestination!!.id)
        activity.findViewById<View>(R.id.tabButtonToReferentList)!!.performClick()
        idle()
        assertEquals(R.id.referentTableFragment, host.currentDestination!!.id)
    }
}
