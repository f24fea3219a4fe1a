package com.quadatro.feature_modules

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
 * Settings, account, events, polls, problems, store and the property filter (jobs 52-59) are reached through the graphs
 * of their flow hosts: each screen must stand there under the class the code names, and each action
 * the code navigates by must lead from where it is fired to the screen it names.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class) // graphs alone: the app's own start is not needed
class FeatureFlowGraphsTest {
    private fun inflate(graphRes: Int): NavGraph {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val provider = NavigatorProvider()
        provider.addNavigator(NavGraphNavigator(provider))
        provider.addNavigator(FragmentNavigator(activity, activity.supportFragmentManager, android.R.id.content))
        provider.addNavigator(DialogFragmentNavigator(activity, activity.supportFragmentManager))
        return NavInflater(activity, provider).inflate(graphRes)
    }

    private fun NavGraph.node(id: Int): NavDestination {
        val node = findNode(id)
        assertNotNull(node)
        return node!!
    }

    private fun NavGraph.screen(id: Int): String = when (val node = node(id)) {
        is FragmentNavigator.Destination -> node.className
        is DialogFragmentNavigator.Destination -> node.className
        else -> throw AssertionError("not a screen: $node")
    }

    private fun NavGraph.target(from: Int, action: Int): Int {
        val found = node(from).getAction(action)
        assertNotNull(found)
        return found!!.destinationId
    }

    @Test
    fun settingsFlowLeadsToBackupFilesAndTheRecordTestAndItsResult() {
        val graph = inflate(R.navigation.settings_flow)
        assertEquals(R.id.settingsListFragment, graph.startDestination)
        assertEquals("com.quadatro.orgovik.features.settings.presentation.view.SettingsListFragment", graph.screen(R.id.settingsListFragment))
        assertEquals(R.id.backupFilesFragment, graph.target(R.id.settingsListFragment, R.id.action_settingsListFragment_to_backupFilesFragment))
        assertEquals(R.id.recordTestFragment, graph.target(R.id.settingsListFragment, R.id.action_settingsListFragment_to_recordTestFragment))
        assertEquals(R.id.recordTestResultFragment, graph.target(R.id.recordTestFragment, R.id.action_recordTestFragment_to_recordTestResultFragment))
        assertEquals("com.quadatro.orgovik.features.settings.presentation.view.RecordTestResultFragment", graph.screen(R.id.recordTestResultFragment))
    }

    @Test
    fun accountFlowOpensPersonalDataFromThePagerAndItsDialogs() {
        val graph = inflate(R.navigation.account_flow)
        assertEquals(R.id.myAccountFragment, graph.startDestination)
        // MyCredentialsFragment is a pager page: its action is fired while myAccountFragment is current
        assertEquals(R.id.editPersonalDataFragment, graph.target(R.id.myAccountFragment, R.id.action_accountFragment_to_editPersonalDataFragment))
        assertEquals(R.id.editPersonalDataFragment, graph.target(R.id.myAccountFragment, R.id.action_myAccountFragment_to_editPersonalDataFragment))
        assertEquals(R.id.dialogPointHelp, graph.target(R.id.myAccountFragment, R.id.action_myAccountFragment_to_dialogPointHelp))
        assertEquals(R.id.addSocialDialog, graph.target(R.id.editPersonalDataFragment, R.id.action_editPersonalDataFragment_to_addSocialDialog))
        assertEquals("com.quadatro.feature_account.presentation.view.AddSocialDialog", graph.screen(R.id.addSocialDialog))
    }

    @Test
    fun eventsPollsAndStoreListsSwitchByGlobalActions() {
        val events = inflate(R.navigation.events_flow)
        assertEquals(R.id.eventRollListFragment, events.startDestination)
        mapOf(
            R.id.action_global_eventCardFragment2 to R.id.eventCardFragment2,
            R.id.action_global_eventCardListFragment to R.id.eventCardListFragment,
            R.id.action_global_eventMapListFragment to R.id.eventMapListFragment,
            R.id.action_global_eventRollListFragment to R.id.eventRollListFragment,
            R.id.action_global_newEventFragment to R.id.newEventFragment
        ).forEach { (action, screen) -> assertEquals(screen, events.target(R.id.eventMapListFragment, action)) }
        assertEquals("com.quadatro.feature_events.presentation.eventcard.EventCardFragment", events.screen(R.id.eventCardFragment2))

        val polls = inflate(R.navigation.polls_flow)
        assertEquals(R.id.pollRollListFragment, polls.startDestination)
        assertEquals(R.id.pollDescFragment, polls.target(R.id.pollRollListFragment, R.id.action_global_pollDescFragment))
        assertEquals(R.id.pollResultFragment, polls.target(R.id.pollRollListFragment, R.id.action_global_pollResultFragment))
        assertEquals(R.id.pollCardListFragment, polls.target(R.id.pollRollListFragment, R.id.action_global_pollCardListFragment))
        assertEquals(R.id.questionFragment, polls.target(R.id.pollDescFragment, R.id.action_pollDescFragment_to_questionFragment))
        assertEquals(R.id.pollExpertFragment, polls.target(R.id.questionFragment, R.id.action_questionFragment_to_pollExpertFragment))

        val store = inflate(R.navigation.store_flow)
        assertEquals(R.id.storeRollListFragment, store.startDestination)
        assertEquals(R.id.storeMapListFragment, store.target(R.id.storeRollListFragment, R.id.action_global_storeMapListFragment))
        assertEquals(R.id.storeCardListFragment, store.target(R.id.storeMapListFragment, R.id.action_global_storeCardListFragment))
        assertEquals(R.id.storeCardFragment, store.target(R.id.storeRollListFragment, R.id.action_global_storeCardFragment))
        assertEquals(R.id.storeTicketFragment, store.target(R.id.storeCardFragment, R.id.action_storeCardFragment_to_storeTicketFragment))
    }

    @Test
    fun problemFlowLeadsFromTheLandingToListsCategoriesAndArticles() {
        val graph = inflate(R.navigation.problem_flow)
        assertEquals(R.id.problemLandingFragment, graph.startDestination)
        assertEquals(R.id.problemRollListFragment, graph.target(R.id.problemLandingFragment, R.id.action_problemLandingFragment_to_problemRollListFragment))
        assertEquals(R.id.personalLandingFragment, graph.target(R.id.problemLandingFragment, R.id.action_problemLandingFragment_to_personalLandingFragment))
        assertEquals(R.id.categoryListFragment, graph.target(R.id.problemLandingFragment, R.id.action_problemListFragment_to_categoryListFragment))
        assertEquals(R.id.subCategoryListFragment, graph.target(R.id.categoryListFragment, R.id.action_categoryListFragment_to_subCategoryListFragment))
        assertEquals(R.id.newProblemFragment, graph.target(R.id.subCategoryListFragment, R.id.action_subCategoryListFragment_to_newProblemFragment))
        assertEquals(R.id.problemCardFragment, graph.target(R.id.problemCardListFragment, R.id.action_global_problemCardFragment))
        assertEquals(R.id.articleListFragment, graph.target(R.id.personalSectionListFragment, R.id.action_personalSectionListFragment_to_articleListFragment))
        assertEquals(R.id.articleFragment, graph.target(R.id.articleListFragment, R.id.action_articleListFragment_to_articleFragment))
    }

    @Test
    fun filterSheetLeadsFromThePropertyListToAPropertysStates() {
        val graph = inflate(R.navigation.filter_flow)
        assertEquals(R.id.filterListFragment, graph.startDestination)
        assertEquals(R.id.filterPropertyFragment, graph.target(R.id.filterListFragment, R.id.action_filterListFragment_to_filterPropertyFragment))
        assertEquals("com.quadatro.feature_filter.presentation.filterPropertyStates.view.FilterPropertyFragment", graph.screen(R.id.filterPropertyFragment))
    }
}
