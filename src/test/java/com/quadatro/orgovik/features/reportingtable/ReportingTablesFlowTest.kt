package com.quadatro.orgovik.features.reportingtable

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.Navigation
import com.evrencoskun.tableview.TableView
import com.quadatro.core.data.OrganizerApi
import com.quadatro.core.data.model.ColumnStructure
import com.quadatro.core.data.model.Creator
import com.quadatro.core.data.model.FullTask
import com.quadatro.core.data.model.Location
import com.quadatro.core.data.model.Name
import com.quadatro.core.data.model.Organization
import com.quadatro.core.data.model.TaskType
import com.quadatro.core.data.model.TreeObjects.LocationsTreeObj
import com.quadatro.core.data.model.TreeObjects.OrganizationsTreeObj
import com.quadatro.core.data.model.VoterUI
import com.quadatro.orgovik.AppTestRunner
import com.quadatro.orgovik.MainActivity
import com.quadatro.orgovik.MainStart
import com.quadatro.orgovik.R
import com.quadatro.orgovik.features.dialer.SIPDialer
import com.quadatro.orgovik.features.main.domain.ReportTableDto
import com.quadatro.orgovik.features.reportingtable.presentation.view.SummaryTableFragment
import com.quadatro.orgovik.features.reportingtable.presentation.view.VoterTableAdapter
import com.quadatro.orgovik.features.reportingtable.presentation.view.VotersTableFragment
import com.quadatro.orgovik.features.votercard.presentation.view.VoterFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import strings.StringDecoder.decode

/**
 * The task flow's summary table, voters table and voter card, opened in the
 * task flow's host with the arguments their screens read (the keys the directions write them
 * under are other hidden ids here).
 */
@RunWith(AppTestRunner::class)
class ReportingTablesFlowTest {
    private fun idle() = MainStart.idle()

    private fun column(id: String, number: Long, type: ColumnStructure.Type, name: String) = ColumnStructure(
        id, number, type, null, null, name, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null
    )

    private val columns = listOf(
        column("c2", 2, ColumnStructure.Type.STRING, "Phone"),
        column("c1", 1, ColumnStructure.Type.STRING, "Surname"),
        column("c3", 3, ColumnStructure.Type.AUDIO, "Recording"),
    )

    private fun callTask() = FullTask(
        id = 41, type = TaskType.CALL_TASK, name = "Calls", startTime = 0, stopTime = 0,
        creator = Creator(1, Name("A", null, "B")), status = "", priority = "", description = null,
        resultPercent = null, comments = null, results = null, resultFiles = null, locations = null,
        workplaces = null, geoPointCategories = null, configurableApartmentFields = null,
        configurableVoterFields = null, apartmentColumns = null, memberColumns = columns, files = null,
        links = null, canvassingType = null, introductorySpeech = null, oneQuestionPerPage = false,
        columns = null, member = null, voiceOverIp = true
    )

    private val street = LocationsTreeObj(Location.Type.STREET, 7, mutableListOf(), "Lenina")

    /** The shell as the user reaches it (on the task flow); gives the task flow's host controller. */
    private fun startTaskFlow(): Pair<MainActivity, NavController> {
        val activity = MainStart.start()
        return activity to Navigation.findNavController(activity, R.id.taskhost)
    }

    private inline fun <reified T : Fragment> MainActivity.shown(): T =
        supportFragmentManager.findFragmentById(R.id.host_main)!!.childFragmentManager.primaryNavigationFragment!!
            .childFragmentManager.findFragmentById(R.id.taskhost)!!.childFragmentManager.fragments.last() as T

    @Test
    fun summaryTableShowsThePlaceAndTheTasksMemberColumns() {
        val (activity, host) = startTaskFlow()
        // as LocationsToSummaryTableDirections gives them, under the keys VotersTableFragmentArgs reads
        host.navigate(R.id.summaryTableFragment, Bundle().apply {
            putSerializable(decode(-1939455587314639L), street)
            putSerializable(decode(-1939528601758671L), street)
            putSerializable(decode(-1939872199142351L), callTask())
            putSerializable(decode(-1939893673978831L), callTask())
            putString(decode(-1940808502012879L), null)
        })
        idle()
        val view = activity.shown<SummaryTableFragment>().requireView()
        // the table's rows are made on an io thread; the wait ends when they reach the main thread
        MainStart.idleUntil { view.findViewById<ProgressBar>(R.id.progressBar)!!.visibility == View.GONE }
        assertEquals(View.GONE, view.findViewById<ProgressBar>(R.id.progressBar)!!.visibility)
        assertEquals("Lenina", view.findViewById<TextView>(R.id.tvSummaryName)!!.text.toString())
        // a street of a call task: the task's member columns, in their order
        assertEquals(listOf("Surname", "Phone", "Recording"), view.findViewById<TableView>(R.id.tableContainer)!!.adapter!!.columnHeaderRecyclerViewAdapter.items)
    }

    @Test
    fun votersTableOfACallTaskShowsTheMemberColumnsWithoutRecordingsAsksTheServerForAPageAndCallsAVoter() {
        val requests = mutableListOf<String>()
        // (the app asks for <base url><url>: see the README's known limits)
        AppTestRunner.organizerServer.createContext(pagePath) { exchange ->
            requests += exchange.requestURI.query
            exchange.sendResponseHeaders(404, -1)
            exchange.close()
        }
        val (activity, host) = startTaskFlow()
        val table = ReportTableDto(null, null, 0, "", "", 41, task = callTask(), locationsTreeObj = street)
        val organization = OrganizationsTreeObj(Organization.Type.LEAF, 3, mutableListOf(), "Org")
        // as the task trees give them, under the keys ReportTableFragmentArgs reads
        host.navigate(R.id.votersTableFragment, Bundle().apply {
            putSerializable(decode(-1925569958046671L), table)
            putSerializable(decode(-1925608612752335L), table)
            putSerializable(decode(-1926574980393935L), street)
            putSerializable(decode(-1926643699870671L), street)
            putSerializable(decode(-1926983002287055L), organization)
            putSerializable(decode(-1927034541894607L), organization)
        })
        withoutSchemaErrors { idle() }
        val view = activity.shown<VotersTableFragment>().requireView()
        assertEquals(listOf("Surname", "Phone"), view.findViewById<TableView>(R.id.tableContainer)!!.adapter!!.columnHeaderRecyclerViewAdapter.items)

        // the first page of the call list is asked of the server (the task names no locations or workplaces)
        withoutSchemaErrors { MainStart.idleUntil { requests.isNotEmpty() } }
        assertEquals(listOf("taskId=41&start=0&count=50"), requests)

        // a voter row, as the database would emit it (README), found by the search (its hidden default matches no row):
        // its call button dials the voter over SIP
        val voter = VoterUI.emptyInstance(41, 7, 3, null, null).apply { id = 9; firstName = "Ivan"; phone = "+79001234567" }
        val tableView = view.findViewById<TableView>(R.id.tableContainer)!!
        VotersTableFragment.populateTable(activity.shown(), listOf(voter), columns.take(2).sortedBy { it.number }, tableView.adapter as VoterTableAdapter)
        view.findViewById<EditText>(R.id.etSearch)!!.setText("Ivan")
        val row = { tableView.rowHeaderRecyclerView.findViewHolderForAdapterPosition(0) as? VoterTableAdapter.RowHeaderViewHolder }
        withoutSchemaErrors { MainStart.idleUntil { row() != null } }
        row()!!.callButton.performClick()
        assertEquals(SIPDialer.DtmfSequence(9, "c3"), SIPDialer.dtmfSequence) // the digits the call sends name the voter and the recording
        SIPDialer.dtmfSequence = null
        SIPDialer.onCallEnded = null
    }

    private val pagePath = "/" + OrganizerApi.getBaseUrl() + "api/organizer/task/data"

    @After
    fun dropServerAnswers() {
        runCatching { AppTestRunner.organizerServer.removeContext(pagePath) }
    }

    /**
     * Runs [block] where the database's watchers, which fail without tables here (the schema is
     * hidden SQL), end their collectors with "There is no table" instead of stopping the test (nor
     * is what is not this test's kept, [MainStart.notThisTests]).
     */
    private fun withoutSchemaErrors(block: () -> Unit) {
        val previous = Thread.getDefaultUncaughtExceptionHandler()
        val others = java.util.concurrent.CopyOnWriteArrayList<Throwable>()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> if (e.message?.startsWith("There is no table") != true && !MainStart.notThisTests(e)) others += e }
        try { block() } finally { Thread.setDefaultUncaughtExceptionHandler(previous) }
        others.firstOrNull()?.let { throw it }
    }

    @Test
    fun newVoterCardStartsWithTheTablesAddress() {
        val (activity, host) = startTaskFlow()
        val table = ReportTableDto(null, "12", 0, "3", "Lenina", 41, municipality = "Kazan", township = "Kazan",
            uikNumber = "", task = callTask(), locationsTreeObj = street)
        // as the voters table's add button gives them (ToVoterFragmentAction, no voter), under the keys VoterCardFragmentArgs reads
        host.navigate(R.id.voterFragment, Bundle().apply {
            putSerializable(decode(-1883479278545871L), null)
            putSerializable(decode(-1884140703509455L), table)
            putSerializable(decode(-1884179358215119L), table)
        })
        withoutSchemaErrors { idle() }
        val view = activity.shown<VoterFragment>().requireView()
        val street = view.findViewById<TextView>(R.id.voterStreetEt)!!
        withoutSchemaErrors { MainStart.idleUntil { street.text.isNotEmpty() } }
        mapOf(R.id.voterMunicipalityEt to "Kazan", R.id.voterCityEt to "Kazan", R.id.voterStreetEt to "Lenina",
            R.id.voterHouseEt to "3", R.id.voterApartmentEt to "12").forEach { (id, text) ->
            assertEquals(text, view.findViewById<TextView>(id)!!.text.toString())
        }
    }
}
