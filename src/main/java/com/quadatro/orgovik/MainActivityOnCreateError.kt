/*
 * Sync error handler: it clears the activity's syncing flag, so the menu gate lets lists through
 * again, then prints the stack trace.
 */
package com.quadatro.orgovik

import kotlin.jvm.internal.Lambda

internal class MainActivityOnCreateError(
    private val activity: MainActivity
) : Lambda<Unit>(1), (Throwable) -> Unit {
    override operator fun invoke(e: Throwable) = with(activity) {

        isSyncing = false
        e.printStackTrace()
    }
}
