/*
 * Watches the repository's menu items through the sync-gating flow and runs that upstream work on
 * the IO dispatcher. Each list that passes the gate goes to the menu updater in the collecting
 * coroutine's own context.
 */
package com.quadatro.orgovik

import com.quadatro.core.system.extensions.collectAndTrace
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn

internal class MainActivityInitMenu(
    private val activity: MainActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        MainActivityMenuFilterFlow(activity.menuRepository.watchMenuItems(), activity)
            .flowOn(Dispatchers.IO)
            .collectAndTrace(onNext = MainActivityMenuUpdater(activity))
    }
}
