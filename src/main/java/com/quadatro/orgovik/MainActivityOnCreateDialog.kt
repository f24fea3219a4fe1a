/*
 * Shows or dismisses the sync progress dialog from a pair of sync and network flags. The current
 * dialog is kept in a shared reference so that a later call can dismiss it.
 */
package com.quadatro.orgovik

import com.quadatro.orgovik.features.global.presentation.syncDialog.view.SyncProgressDialog
import kotlin.jvm.internal.Ref

internal class MainActivityOnCreateDialog(
    private val dialog: Ref.ObjectRef<SyncProgressDialog?>,
    private val activity: MainActivity
) : suspend (Pair<Boolean, Boolean>) -> Unit {
    override suspend fun invoke(pair: Pair<Boolean, Boolean>) {
        dialog.element = pair.let { (isSyncing, isNetConnected) ->
            when {
                // Only syncing while offline shows a dialog. Each such call adds a new dialog and
                // stores it in the reference.
                isSyncing && !isNetConnected -> SyncProgressDialog().also {
                    activity
                        .supportFragmentManager
                        .beginTransaction()
                        .add(it, SyncProgressDialog::class.java.name)
                        .commit()
                }
                else -> {
                    // dismissAllowingStateLoss lets dismissal proceed even after the activity
                    // state is saved, and the reference is then cleared.
                    dialog.element?.dismissAllowingStateLoss()
                    null
                }
            }
        }
    }
}
