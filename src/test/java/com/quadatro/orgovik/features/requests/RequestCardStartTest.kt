package com.quadatro.orgovik.features.requests

import android.view.View
import android.widget.CheckBox
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.Navigation
import com.quadatro.core.data.model.ColumnStructure
import com.quadatro.core.data.model.RequestCategory
import com.quadatro.core.data.model.RequestStep
import com.quadatro.orgovik.AppTestRunner
import com.quadatro.orgovik.MainActivity
import com.quadatro.orgovik.MainStart
import com.quadatro.orgovik.R
import com.quadatro.orgovik.features.requests.domain.StepItem
import com.quadatro.orgovik.features.requests.domain.StringStepItem
import com.quadatro.orgovik.features.requests.domain.validate
import com.quadatro.orgovik.features.requests.presentation.card.view.RequestCardFragment
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import strings.StringDecoder.decode
import java.util.concurrent.CopyOnWriteArrayList

/**
 * From the start: the drawer's requests item, then the request list's own action to the
 * card for a new request of a picked type (the list's rows and the types dialog's rows are Room
 * pages that stay empty here; the list writes the card's arguments under other hidden names than
 * the card reads, so the action carries the card's reading names), then the card's own buttons.
 * The database has no tables here: the list's pages, the card's request and the members' pages
 * fail on their first query, uncaught errors recorded instead of ending the process.
 */
@RunWith(AppTestRunner::class)
class RequestCardStartTest {
    private val uncaught = CopyOnWriteArrayList<Throwable>() // added to from the threads the queries fail on
    private val previous = Thread.getDefaultUncaughtExceptionHandler()
    private val category = RequestCategory("7", null, "category", "class")
    private lateinit var activity: MainActivity
    private val nav: NavController get() = Navigation.findNavController(activity, R.id.requests_host)

    @After
    fun restore() {
        Thread.setDefaultUncaughtExceptionHandler(previous)
        assertTrue(uncaught.all { it.message!!.startsWith("There is no table with name") })
    }

    /** The new request's card (as RequestListFragment's types dialog opens it), editable or not. */
    private fun openNewRequestCard(editable: Boolean): RequestCardFragment {
        activity = MainStart.start()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> if (!MainStart.notThisTests(e)) uncaught += e }
        MainStart.openDrawerItem(activity, R.id.flowRequestsFragment)
        val newRequest = decode(-1700221613960143L)
        nav.navigate(
            R.id.action_requestListFragment_to_requestCardFragment,
            bundleOf(
                decode(-1665526868143055L) to newRequest, decode(-1665569817816015L) to newRequest,
                decode(-1666278487419855L) to category, decode(-1666347206896591L) to category,
                decode(-1666952797285327L) to editable, decode(-1667012926827471L) to editable
            )
        )
        MainStart.idle()
        assertEquals(R.id.requestCardFragment, nav.currentDestination!!.id)
        fun all(fragments: List<Fragment>): List<Fragment> = fragments + fragments.flatMap { all(it.childFragmentManager.fragments) }
        return all(activity.supportFragmentManager.fragments).filterIsInstance<RequestCardFragment>().single()
    }

    private fun shown(id: Int) = activity.findViewById<View>(id)!!.isShown

    @Test
    fun theRequestListOpensANewRequestsCardInThePickedType() {
        val card = openNewRequestCard(editable = false)
        assertSame(category, card.viewModel.category)
        listOf(R.id.etTitle, R.id.etDescription, R.id.btnChooseMember, R.id.btnSave, R.id.tabButtonToRequestCard)
            .forEach { assertTrue(shown(it)) }
    }

    @Test
    fun theCardsMemberRowOpensTheRequestMembers() {
        openNewRequestCard(editable = false)
        activity.findViewById<View>(R.id.btnChooseMember)!!.performClick()
        MainStart.idle()
        assertEquals(R.id.requestMembersFragment, nav.currentDestination!!.id)
        listOf(R.id.etSearch, R.id.rvMembers, R.id.fabAdd2, R.id.tabButtonToRequestMember).forEach { assertTrue(shown(it)) }
    }

    /**
     * An editable card's save button opens the steps screen (RequestCardPickerClickListener 0) with
     * the request's local id, under another hidden name than the steps screen reads: the card's
     * destination with the steps screen's reading names.
     */
    @Test
    fun anEditableCardLeadsToTheRequestSteps() {
        val card = openNewRequestCard(editable = true)
        nav.navigate(
            R.id.requestStepFragment,
            bundleOf(decode(-1682882830986191L) to card.viewModel.localId, decode(-1682947255495631L) to card.viewModel.localId)
        )
        MainStart.idle()
        assertEquals(R.id.requestStepFragment, nav.currentDestination!!.id)
        listOf(R.id.label, R.id.rv, R.id.tabButtonToRequestSteps).forEach { assertTrue(shown(it)) }
        assertFalse(shown(R.id.tabButtonToRequestMember))
    }

    /** A new request's card has no title argument: ticking "same as the member's address" leaves the card open. */
    @Test
    fun aNewRequestsCardTakesTheSameAsMemberAddressTick() {
        openNewRequestCard(editable = false)
        activity.findViewById<CheckBox>(R.id.isSameAsMemBerAddress)!!.performClick()
        MainStart.idle()
        assertEquals(R.id.requestCardFragment, nav.currentDestination!!.id)
    }

    /** The steps screen's edit conditions (validate): two steps blocked in one pass each show their own reason. */
    @Test
    fun stepsBlockedInOnePassShowTheirOwnReasons() {
        fun step(id: String, number: Long, dependsOn: String?) = RequestStep("l$id", "r", id, number, null, id, null, null,
            dependsOn?.let { listOf(RequestStep.EditCondition(it, true, ColumnStructure.Condition.Operator.EQUAL, null)) }, true, true, null, null)
        val steps = listOf(step("a", 1, null), step("b", 2, null), step("c", 5, "a"), step("d", 6, "b")).map {
            val state = MutableStateFlow<StepItem.BlockEdition>(StepItem.BlockEdition.UNBLOCKED)
            StringStepItem(it, {}, { "" }, { state })
        }
        steps.validate()
        assertEquals(decode(-1633718340348879L) + steps[0].step.stepName() + "\"", steps[2].getBlockEditionState().value.reason)
        assertEquals(decode(-1633718340348879L) + steps[1].step.stepName() + "\"", steps[3].getBlockEditionState().value.reason)
    }
}
