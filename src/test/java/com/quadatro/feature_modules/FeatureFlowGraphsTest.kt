/*
 * Each test inflates one flow's navigation graph through MainStart.graph and checks it without
 * starting the app. MainStart.target finds the source destination, resolves the action there and
 * returns its destinationId. A missing destination or action therefore fails with an
 * AssertionError rather than an id mismatch. MainStart.screen returns the class name bound to a
 * fragment or dialog destination. Each call to graph builds its own activity and graph, so the
 * tests share nothing.
 */
package com.quadatro.feature_modules

import android.app.Application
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
 * Settings, account, events, polls, problems, store and the property filter are reached through the graphs
 * of their flow hosts: each action the code navigates by must lead from where it is fired to the screen it names.
 * (What the flow tests walk from the drawer is not repeated here.)
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class) // graphs alone: the app's own start is not needed
class FeatureFlowGraphsTest {
    @Test
    fun settingsAndAccountLeadToTheBackupFilesAndThePersonalData() {
        assertEquals(R.id.backupFilesFragment, MainStart.graph(R.navigation.settings_flow)
            .target(R.id.settingsListFragment, R.id.action_settingsListFragment_to_backupFilesFragment))
        // the account's own action to the personal data (ClickActionDispatcher), fired while myAccountFragment is current
        assertEquals(R.id.editPersonalDataFragment, MainStart.graph(R.navigation.account_flow)
            .target(R.id.myAccountFragment, R.id.action_myAccountFragment_to_editPersonalDataFragment))
    }

    @Test
    fun eventsPollsAndStoreListsSwitchByGlobalActions() {
        // Global actions belong to the graph, not to eventMapListFragment;
        // NavDestination.getAction falls back to the parent graph, so target resolves them from
        // any screen inside it.
        val events = MainStart.graph(R.navigation.events_flow)
        // Each pair maps a global action to the list or card screen it must open, all fired from
        // the same map list.
        mapOf(
            R.id.action_global_eventCardFragment2 to R.id.eventCardFragment2,
            R.id.action_global_eventCardListFragment to R.id.eventCardListFragment,
            R.id.action_global_eventRollListFragment to R.id.eventRollListFragment
        ).forEach { (action, screen) -> assertEquals(screen, events.target(R.id.eventMapListFragment, action)) }
        // The check is by class name, so a renamed or moved EventCardFragment fails here even
        // while the ids still match.
        assertEquals("com.quadatro.feature_events.presentation.eventcard.EventCardFragment", events.screen(R.id.eventCardFragment2))

        val polls = MainStart.graph(R.navigation.polls_flow)
        // As with events, the three poll actions are global and are resolved from the roll list
        // through the graph.
        assertEquals(R.id.pollDescFragment, polls.target(R.id.pollRollListFragment, R.id.action_global_pollDescFragment))
        assertEquals(R.id.pollResultFragment, polls.target(R.id.pollRollListFragment, R.id.action_global_pollResultFragment))
        assertEquals(R.id.pollCardListFragment, polls.target(R.id.pollRollListFragment, R.id.action_global_pollCardListFragment))
        // This action belongs to pollDescFragment itself; findNode must locate that destination
        // before the action can be read.
        assertEquals(R.id.questionFragment, polls.target(R.id.pollDescFragment, R.id.action_pollDescFragment_to_questionFragment))

        val store = MainStart.graph(R.navigation.store_flow)
        assertEquals(R.id.storeCardFragment, store.target(R.id.storeRollListFragment, R.id.action_global_storeCardFragment))
        assertEquals(R.id.storeTicketFragment, store.target(R.id.storeCardFragment, R.id.action_storeCardFragment_to_storeTicketFragment))
    }

    @Test
    fun problemFlowLeadsFromTheLandingThroughTheCategoriesToANewProblem() {
        val graph = MainStart.graph(R.navigation.problem_flow)
        // The chain follows a new problem's steps: each assertion's expected screen is the next
        // one's source.
        assertEquals(R.id.categoryListFragment, graph.target(R.id.problemLandingFragment, R.id.action_problemListFragment_to_categoryListFragment))
        assertEquals(R.id.subCategoryListFragment, graph.target(R.id.categoryListFragment, R.id.action_categoryListFragment_to_subCategoryListFragment))
        assertEquals(R.id.newProblemFragment, graph.target(R.id.subCategoryListFragment, R.id.action_subCategoryListFragment_to_newProblemFragment))
        // A global action, resolved from the card list through the graph rather than from the card
        // list's own actions.
        assertEquals(R.id.problemCardFragment, graph.target(R.id.problemCardListFragment, R.id.action_global_problemCardFragment))
    }

    @Test
    fun filterSheetLeadsFromThePropertyListToAPropertysStates() {
        val graph = MainStart.graph(R.navigation.filter_flow)
        assertEquals(R.id.filterPropertyFragment, graph.target(R.id.filterListFragment, R.id.action_filterListFragment_to_filterPropertyFragment))
        // screen throws if this node is neither a fragment nor a dialog destination.
        assertEquals("com.quadatro.feature_filter.presentation.filterPropertyStates.view.FilterPropertyFragment", graph.screen(R.id.filterPropertyFragment))
    }
}
