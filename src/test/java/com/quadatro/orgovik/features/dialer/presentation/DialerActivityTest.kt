package com.quadatro.orgovik.features.dialer.presentation

import android.content.Intent
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import com.quadatro.orgovik.AppTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 30: the dialer is started by intent with a number; without the call permission it places no call. */
@RunWith(AppTestRunner::class)
class DialerActivityTest {
    @Test
    fun withoutTheCallPermissionTheDialerClosesAtOnceAndShowsNoSimChoice() {
        val intent = Intent(RuntimeEnvironment.getApplication(), DialerActivity::class.java)
            .putExtra(strings.StringDecoder.decode(-1721730810178511L), "+70000000000")
        val activity = Robolectric.buildActivity(DialerActivity::class.java, intent).setup().get()
        assertTrue(activity.isFinishing)
        assertTrue(activity.supportFragmentManager.fragments.none { it is SelectSIMDialog })
        assertTrue(shadowOf(activity).nextStartedActivity == null)
    }
}
