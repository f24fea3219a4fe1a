package com.quadatro.orgovik

import com.facebook.appevents.ml.e
import com.quadatro.core.system.extensions.collectAndTrace
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

internal class MainActivityInitMenu(
    private val activity: MainActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Watches the menu items, holding back emissions during a sync, and applies each delivered
        // list to the drawer.
        e.G(
            MainActivityMenuFilterFlow(activity.menuRepository.watchMenuItems(), activity),
            Dispatchers.IO
        ).collectAndTrace(onNext = MainActivityMenuUpdater(activity))
    }
}
