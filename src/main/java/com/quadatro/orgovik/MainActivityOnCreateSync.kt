/*
 * Starts a repository sync and ties the subscription to the given view's lifecycle. It routes
 * failures to the error handler, which clears the syncing flag, and completion to the logout
 * handler.
 */
package com.quadatro.orgovik

import com.trello.rxlifecycle2.kotlin.bindToLifecycle
import android.view.View
import com.quadatro.orgovik.system.extensions.applySchedulersCompletable
import com.quadatro.orgovik.system.extensions.subscribeCompletableAndTrace
import kotlin.jvm.internal.Lambda

internal class MainActivityOnCreateSync(
    private val activity: MainActivity,
    private val view: View
) : Lambda<Unit>(0), () -> Unit {

    override operator fun invoke(): Unit = with(activity) {

        // The flag is set before subscribing, so the menu gate already drops lists that arrive
        // while the sync runs.
        isSyncing = true
        syncRepository.sync()
            .applySchedulersCompletable()
            .bindToLifecycle(view)
            .subscribeCompletableAndTrace(
                MainActivityOnCreateError(this),
                MainActivityOnCreateLogout(this)
            )
    }
}
