package com.quadatro.orgovik.features.main

import android.view.View
import android.widget.TextView
import androidx.drawerlayout.widget.DrawerLayout
import androidx.navigation.Navigation
import com.quadatro.orgovik.AppTestRunner
import com.quadatro.orgovik.MainStart
import com.quadatro.orgovik.R
import com.quadatro.uikit.drawer.DrawerLayoutContainer
import androidx.work.WorkManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import strings.StringDecoder.decode

/**
 * From the start: the shell opens on the task flow; the flow's menu button opens the drawer
 * with the user header, and a tap on the header opens the user's own card.
 */
@RunWith(AppTestRunner::class)
class MainShellTest {
    @Test
    fun menuButtonOpensTheDrawerAndItsHeaderOpensTheUserCard() {
        val activity = MainStart.start()
        assertEquals(R.id.flowTaskFragment, activity.navController().currentDestination!!.id)
        assertEquals(R.id.taskListFragment, Navigation.findNavController(activity, R.id.taskhost).currentDestination!!.id)
        val header = activity.navigationView!!.getHeaderView(0)
        assertTrue(header.findViewById<TextView>(R.id.tvUserName) != null && header.findViewById<TextView>(R.id.tvUserPhone) != null)

        // The drawer slides open (Robolectric draws no frames, so it stays in its opening slide).
        val states = mutableListOf<Int>()
        activity.findViewById<DrawerLayoutContainer>(R.id.drawerContainer)!!.addDrawerListener(object : DrawerLayout.SimpleDrawerListener() {
            override fun onDrawerStateChanged(newState: Int) { states += newState }
        })
        activity.findViewById<View>(R.id.btnToMenu)!!.performClick()
        MainStart.idle()
        assertEquals(listOf(DrawerLayout.STATE_SETTLING), states)

        header.performClick()
        MainStart.idle()
        assertEquals(R.id.flowUserFragment, activity.navController().currentDestination!!.id)
    }

    @Test
    fun startAsksForAServerSyncAndTheShellStaysOpen() {
        val activity = MainStart.start()
        // the shell enqueues its sync from an Rx io thread
        MainStart.idleUntil { WorkManager.getInstance(activity).getWorkInfosByTag(decode(-2088121585298383L)).get().isNotEmpty() }
        val sync = WorkManager.getInstance(activity).getWorkInfosByTag(decode(-2088121585298383L)).get()
        assertEquals(1, sync.size)
        assertFalse(activity.isFinishing)
    }
}
