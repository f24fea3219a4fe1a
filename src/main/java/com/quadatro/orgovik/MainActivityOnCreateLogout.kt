/*
 * Sync completion handler. It looks for a live login activity among the tracked activities, resets
 * it to its login card if one is found, then finishes this activity. Cleared references and other
 * activity types are skipped.
 */
package com.quadatro.orgovik

import com.facebook.stetho.inspector.elements.android.ActivityTracker
import com.quadatro.orgovik.features.auth.LoginActivity
import kotlin.jvm.internal.Lambda

internal class MainActivityOnCreateLogout(
    private val activity: MainActivity
) : Lambda<Unit>(0), () -> Unit {
    override operator fun invoke() = with(activity) {
        (ActivityTracker.get()
            ?.activitiesView
            ?.firstOrNull { it.get() is LoginActivity }
            ?.get() as? LoginActivity
                )?.resetToLoginCard()

        // Finish
        finish()
    }
}
