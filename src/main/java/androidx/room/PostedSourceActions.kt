package androidx.room

import app.store.adapters.RollStoreAdapter
import com.google.android.exoplayer2.source.dash.DashMediaSource
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource

/*
 * The members DeferredTargetAction calls that the served libraries keep private: DashMediaSource's
 * manifest processing (its simulated-refresh runnable) and SsMediaSource's manifest load (its
 * refresh runnable). They are reached by name on the source itself.
 */

internal fun DashMediaSource.processManifest(scheduleRefresh: Boolean) {
    DashMediaSource::class.java.getDeclaredMethod("processManifest", Boolean::class.javaPrimitiveType)
        .apply { isAccessible = true }
        .invoke(this, scheduleRefresh)
}

internal fun SsMediaSource.startLoadingManifest() {
    SsMediaSource::class.java.getDeclaredMethod("startLoadingManifest")
        .apply { isAccessible = true }
        .invoke(this)
}

/** The store roll list's items, by the name DeferredTargetAction sets them. */
internal fun RollStoreAdapter.setItems(list: List<Int>) {
    items = list
}
