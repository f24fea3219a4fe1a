package com.quadatro.orgovik.features.analitycs

import androidx.fragment.app.Fragment
import com.quadatro.orgovik.AppTestRunner
import com.quadatro.orgovik.MainStart
import com.quadatro.orgovik.R
import com.quadatro.orgovik.features.analitycs.presentation.dashboard.view.DashboardFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/**
 * From the start: the drawer's analytics item opens the analytics flow, whose host starts
 * at the dashboard. The dashboard's line colour is parsed from a hidden string when the fragment
 * is made, so the flow stops there (and the report, opened from the dashboard's menu, is
 * not reached).
 */
@RunWith(AppTestRunner::class)
class AnalyticsFlowStartTest {
    @Test
    fun analyticsItemOpensTheFlowUpToItsDashboardsHiddenColour() {
        val activity = MainStart.start()
        val failure = assertThrows(Throwable::class.java) {
            MainStart.openDrawerItem(activity, R.id.flowAnalyticsFragment)
        }
        assertEquals(R.id.flowAnalyticsFragment, activity.navController().currentDestination!!.id)
        val causes = generateSequence(failure) { it.cause }.toList()
        // the flow's host made its start destination, the dashboard ...
        assertTrue(causes.filterIsInstance<Fragment.InstantiationException>().single().message!!
            .contains(DashboardFragment::class.java.name))
        // ... whose lineColor is a hidden string (digits) given to Color.parseColor
        val colour = causes.last()
        assertTrue(colour is IllegalArgumentException)
        assertTrue(colour.stackTrace.any { it.className == DashboardFragment::class.java.name && it.methodName == "<init>" })
    }
}
