/*
 * Completion step after logout, which finds a running LoginActivity through Stetho's
 * ActivityTracker and resets it to its login card, then finishes the fragment's own activity.
 */
package com.quadatro.orgovik.features.user.presentation.view

import com.facebook.stetho.inspector.elements.android.ActivityTracker
import com.quadatro.orgovik.features.auth.LoginActivity

internal class LoginActivityFinisher (private val fragment: UserCardFragment) : () -> Unit {
    override fun invoke() = run {
        finishLoginFlow()
    }

    private fun finishLoginFlow()
    {
        val activities = ActivityTracker.get()?.activitiesView
        // Each entry's get() may return null. When no entry is a LoginActivity, the reset is
        // skipped but the finish still runs.
        val activity = activities?.find { it.get() is LoginActivity }?.get()
        (activity as? LoginActivity)?.resetToLoginCard()
        fragment.activity?.finish()
    }
}
