package com.quadatro.orgovik.features.requests

import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import com.quadatro.orgovik.AppTestRunner
import com.quadatro.orgovik.MainStart
import com.quadatro.orgovik.R
import com.quadatro.orgovik.features.requests.presentation.types.view.RequestTypesDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import java.util.concurrent.CopyOnWriteArrayList

/**
 * From the start, as far as it runs here: the drawer's requests item opens the request list
 * with its add button, which offers the request types. The list's and the types' pages are Room
 * paging queries over tables whose names are hidden strings: each fails on its first query, an
 * uncaught error of the list's view model (recorded here instead of ending the process).
 */
@RunWith(AppTestRunner::class)
class RequestsFlowStartTest {
    private val uncaught = CopyOnWriteArrayList<Throwable>() // added to from the threads the pages fail on
    private val previous = Thread.getDefaultUncaughtExceptionHandler()

    @After
    fun restore() = Thread.setDefaultUncaughtExceptionHandler(previous)

    @Test
    fun drawerItemOpensTheRequestListWhoseAddButtonOffersTheRequestTypes() {
        val activity = MainStart.start()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> if (!MainStart.notThisTests(e)) uncaught += e }
        MainStart.openDrawerItem(activity, R.id.flowRequestsFragment)
        MainStart.idleUntil { uncaught.isNotEmpty() } // the pages' first query fails off the main thread
        assertEquals(R.id.requestListFragment, Navigation.findNavController(activity, R.id.requests_host).currentDestination!!.id)
        assertTrue(uncaught.isNotEmpty() && uncaught.all { it.message!!.startsWith("There is no table with name") })

        activity.findViewById<View>(R.id.fabAdd3)!!.performClick()
        MainStart.idle()
        fun all(fragments: List<Fragment>): List<Fragment> = fragments + fragments.flatMap { all(it.childFragmentManager.fragments) }
        assertNotNull(all(activity.supportFragmentManager.fragments).firstOrNull { it is RequestTypesDialog })
    }
}
