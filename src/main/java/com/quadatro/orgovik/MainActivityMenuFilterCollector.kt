/*
 * Wraps a downstream collector and checks the activity's syncing flag at the moment each menu list
 * arrives.
 */
package com.quadatro.orgovik

import com.quadatro.core.data.model.MenuEntity
import kotlinx.coroutines.flow.FlowCollector

class MainActivityMenuFilterCollector(
    private val downstream: FlowCollector<List<MenuEntity>>,
    private val activity: MainActivity
) : FlowCollector<List<MenuEntity>> {
    override suspend fun emit(value: List<MenuEntity>) {
        // Menu updates are dropped while a sync is running
        if (!activity.isSyncing) {
            // Suspends until the downstream collector has handled the list, so upstream waits for
            // the menu update to finish.
            downstream.emit(value)
        }
    }
}
