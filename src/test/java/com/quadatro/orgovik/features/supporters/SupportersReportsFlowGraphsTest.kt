/*
 * Inflates the app's navigation graphs with a bare navigator provider and checks them without
 * starting any flow. Each test first calls inflate on one graph resource, then asks target for the
 * destination id an action leads to and screen for the class a destination opens. Both helpers go
 * through notNull, so a missing destination or action fails the assertion instead of throwing a
 * null-pointer error. No state is shared between tests: every inflate builds its own activity and
 * provider.
 */
package com.quadatro.orgovik.features.supporters

import android.app.Application
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import androidx.navigation.NavGraphNavigator
import androidx.navigation.NavInflater
import androidx.navigation.NavigatorProvider
import androidx.navigation.fragment.DialogFragmentNavigator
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
 * The supporters, analytics, content, QR, ware, profile and employees flows are reached from
 * the drawer's flow fragments through their hosts' graphs: each screen
 * must be a destination there and each action the code navigates by must lead to the screen it
 * names (what the from-start tests don't reach).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class) // graphs alone: the app's own start is not needed
class SupportersReportsFlowGraphsTest {
    /**
     * Prefix for the expected fully qualified class names, e.g.
     * "$pkg.content.presentation.view.ContentListFragment"; each test appends the feature's
     * subpackage as the app spells it.
     */
    private val pkg = "com.quadatro.orgovik.features"

    /**
     * Builds a fresh activity per graph. The provider needs a navigator for every element kind the
     * XML uses (nested graphs, fragments, dialogs); an element with no registered navigator makes
     * inflation fail.
     */
    private fun inflate(graphRes: Int): NavGraph {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val provider = NavigatorProvider()
        provider.addNavigator(NavGraphNavigator(provider))
        // The fragment navigator needs a container id, but nothing is ever navigated here, so the
        // activity's content view is enough.
        provider.addNavigator(FragmentNavigator(activity, activity.supportFragmentManager, android.R.id.content))
        provider.addNavigator(DialogFragmentNavigator(activity, activity.supportFragmentManager))
        return NavInflater(activity, provider).inflate(graphRes)
    }

    /**
     * The assertion turns a null into a test failure, so the !! after it never meets a null.
     */
    private fun <T> notNull(value: T?): T {
        assertNotNull(value)
        return value!!
    }

    /**
     * Fragment and dialog destinations report their class name. Any other kind, such as a nested
     * graph, falls back to toString, so a class-name comparison on it fails.
     */
    private fun NavGraph.screen(id: Int): String = when (val node: NavDestination = notNull(findNode(id))) {
        is FragmentNavigator.Destination -> node.className
        is DialogFragmentNavigator.Destination -> node.className
        else -> node.toString()
    }

    /**
     * The action is looked up on the source node, and its destinationId is compared against the
     * screen the code navigates to.
     */
    private fun NavGraph.target(from: Int, action: Int): Int =
        notNull(notNull(findNode(from)).getAction(action)).destinationId

    @Test
    fun supportersTablesLeadToTheirFilterAndSortScreens() {
        // These screens sit inside the nested scope_table graph. findNode looks at the graph's own
        // nodes and its parents, not its children, so the nested graph is fetched and cast first.
        val table = notNull(inflate(R.navigation.supporters_nav).findNode(R.id.scope_table)) as NavGraph
        assertEquals(R.id.referentFilterFragment, table.target(R.id.referentTableFragment, R.id.action_referentTableFragment_to_referentFilterFragment))
        assertEquals(R.id.supFilterFragment, table.target(R.id.supTableFragment, R.id.action_supTableFragment_to_supFilterFragment))
        assertEquals(R.id.supSortFragment, table.target(R.id.supTableFragment, R.id.action_supTableFragment_to_supSortFragment))
        assertEquals(R.id.addressPickerDialog, table.target(R.id.supFilterFragment, R.id.action_supFilterFragment_to_addressPickerDialog))
        // The filter's address picker is a dialog destination, so screen reads its class through
        // the dialog branch.
        assertEquals("$pkg.supporters.presentation.table.view.AddressPickerDialog", table.screen(R.id.addressPickerDialog))
    }

    @Test
    fun analyticsDashboardLeadsToTheReport() {
        val graph = inflate(R.navigation.analytics_flow)
        assertEquals(R.id.reportFragment, graph.target(R.id.dashboardFragment, R.id.action_dashboardFragment_to_reportFragment))
        assertEquals("$pkg.analitycs.presentation.report.view.ReportFragment", graph.screen(R.id.reportFragment))
    }

    @Test
    fun contentFlowStartsAtTheListAndLeadsToFilterAndSort() {
        val graph = inflate(R.navigation.content_flow)
        // The start destination is checked by id here. The profile and employees tests below check
        // only the class it opens.
        assertEquals(R.id.contentListFragment, graph.startDestination)
        assertEquals("$pkg.content.presentation.view.ContentListFragment", graph.screen(R.id.contentListFragment))
        assertEquals(R.id.contentFilterFragment, graph.target(R.id.contentListFragment, R.id.action_contentListFragment_to_contentFilterFragment))
        assertEquals(R.id.contentSortFragment, graph.target(R.id.contentListFragment, R.id.action_contentListFragment_to_contentSortFragment))
    }

    @Test
    fun qrAndWareFlowsLeadFromTheCodeCardToScannerAndConfirmation() {
        val qr = inflate(R.navigation.qr_flow)
        assertEquals(R.id.QRCardFragment, qr.startDestination)
        assertEquals("$pkg.qr.presentation.view.QRCardFragment", qr.screen(R.id.QRCardFragment))
        assertEquals(R.id.QRFragment, qr.target(R.id.QRCardFragment, R.id.action_QRCardFragment_to_QRFragment))
        // The id QRConfirmFragment2 differs from its class name, so the next line confirms which
        // class the action really opens.
        assertEquals(R.id.QRConfirmFragment2, qr.target(R.id.QRCardFragment, R.id.action_QRCardFragment_to_QRConfirmFragment2))
        assertEquals("$pkg.qr.presentation.view.QRConfirmFragment", qr.screen(R.id.QRConfirmFragment2))

        val ware = inflate(R.navigation.ware_flow)
        assertEquals(R.id.WareCardFragment, ware.startDestination)
        assertEquals("$pkg.ware.presentation.view.WareCardFragment", ware.screen(R.id.WareCardFragment))
        assertEquals(R.id.WareConfirmFragment2, ware.target(R.id.WareCardFragment, R.id.action_WareCardFragment_to_WareConfirmFragment2))
        assertEquals("$pkg.ware.presentation.view.WareConfirmFragment", ware.screen(R.id.WareConfirmFragment2))
    }

    @Test
    fun profileAndEmployeesFlowsStartAtTheirScreens() {
        val user = inflate(R.navigation.user_flow)
        // Whatever id the graph starts at, the screen it opens must be the user card.
        assertEquals("$pkg.user.presentation.view.UserCardFragment", user.screen(user.startDestination))
        val employees = inflate(R.navigation.employees_flow)
        assertEquals("$pkg.employees.presentation.view.EmployeesFragment", employees.screen(employees.startDestination))
    }

    @Test
    fun taskFlowLeadsToTheSummaryAndVotersTables() {
        // NavInflater parses any XML resource, so this graph under res/xml inflates the same way
        // as the ones under res/navigation.
        val graph = inflate(R.xml.task_flow)
        assertEquals(R.id.summaryTableFragment, graph.target(R.id.locationsFragment, R.id.action_locationsFragment_to_summaryTableFragment))
        assertEquals("$pkg.reportingtable.presentation.view.SummaryTableFragment", graph.screen(R.id.summaryTableFragment))
        assertEquals(R.id.votersTableFragment, graph.target(R.id.taskTreesFragment, R.id.action_taskTreesFragment_to_votersTableFragment))
        // The voters table offers three actions: the voter, the poll and the poll card, each
        // checked against its own destination.
        assertEquals(R.id.voterFragment, graph.target(R.id.votersTableFragment, R.id.action_votersTableFragment_to_voterFragment))
        assertEquals(R.id.voterPollFragment, graph.target(R.id.votersTableFragment, R.id.action_votersTableFragment_to_voterPollFragment))
        assertEquals(R.id.voterPollCardFragment, graph.target(R.id.votersTableFragment, R.id.action_votersTableFragment_to_voterPollCardFragment))
    }
}
