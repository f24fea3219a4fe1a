/*
 * Reports screen openings: each activity resume is reported, and each FragmentActivity gets a
 * fragment callback registered at creation and removed at destruction, so resumed fragments,
 * nested ones included, are reported too. Both paths check the navigation-event permission at the
 * moment of the event, so a change of that grant takes effect at once.
 */
package com.test.viewtracker.internal.process

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.test.viewtracker.policy.Permissions

/** Logs every screen the user opens: activities when resumed, fragments when their view is there. */
internal class ActivityLifecycleTracker : Application.ActivityLifecycleCallbacks {

    /**
     * One shared instance serves every activity; registering it with recursive set to true also
     * covers child fragments.
     */
    private val fragmentCallbacks = object : FragmentManager.FragmentLifecycleCallbacks() {
        override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
            // A fragment with no activity is skipped.
            val activity = f.activity ?: return
            if (Permissions.UI_NAVIGATION_EVENT.isGranted()) UIEventHandler.handleOpenFragmentEvent(f, activity)
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        (activity as? FragmentActivity)?.supportFragmentManager
            ?.registerFragmentLifecycleCallbacks(fragmentCallbacks, true)
    }

    /**
     * Runs on every resume, so coming back to an activity reports it again.
     */
    override fun onActivityResumed(activity: Activity) = openActivityEvent(activity)

    companion object {
        /** The opened-activity event: reported when navigation events are granted. */
        @JvmStatic
        fun openActivityEvent(activity: Activity) {
            if (Permissions.UI_NAVIGATION_EVENT.isGranted()) UIEventHandler.handleOpenActivityEvent(activity)
        }
    }

    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {
        (activity as? FragmentActivity)?.supportFragmentManager
            ?.unregisterFragmentLifecycleCallbacks(fragmentCallbacks)
    }
}
