/*
 * Shared click listener that starts the sync worker with a true flag on each click. The clicked
 * view is ignored, so many buttons can reuse this one instance.
 */
package com.quadatro.orgovik.features.global.presentation.syncDialog.view;

import android.view.View;

import com.quadatro.orgovik.workers.SyncWorker;

public final class SyncNowClickListener implements View.OnClickListener {
    public static final SyncNowClickListener INSTANCE = new SyncNowClickListener();

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SyncWorker.Companion.start(true);
    }

}
