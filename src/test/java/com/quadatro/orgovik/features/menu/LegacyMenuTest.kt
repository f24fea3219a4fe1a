/*
 * Checks that each of the legacy menu activity's two buttons starts its screen. A click records
 * the started intent on the activity's shadow, and nextStartedActivity takes intents off in order,
 * so the second read sees only the supporters intent.
 */
package com.quadatro.orgovik.features.menu

import android.view.View
import com.quadatro.orgovik.AppTestRunner
import com.quadatro.orgovik.R
import com.quadatro.orgovik.features.main.presentation.view.NavDrawerActivity
import com.quadatro.orgovik.features.supporters.SupportersActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The legacy menu screen (started by intent: no code starts it) opens its two screens. */
@RunWith(AppTestRunner::class)
class LegacyMenuTest {
    @Test
    fun tasksAndSupportersButtonsOpenTheirScreens() {
        // setup drives the activity through create, start and resume, so its buttons exist and
        // take clicks.
        val activity = Robolectric.buildActivity(MenuActivity::class.java).setup().get()
        activity.findViewById<View>(R.id.btnTasks)!!.performClick()
        assertEquals(NavDrawerActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        activity.findViewById<View>(R.id.btnSupporters)!!.performClick()
        assertEquals(SupportersActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
