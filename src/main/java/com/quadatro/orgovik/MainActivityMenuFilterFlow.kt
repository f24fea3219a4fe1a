/*
 * Cold flow that puts the sync-gating collector between the upstream menu flow and whoever
 * collects it. Each collect call builds a fresh gating collector and starts a fresh upstream
 * collection.
 */
package com.quadatro.orgovik

import com.quadatro.core.data.model.MenuEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MainActivityMenuFilterFlow(
    private val upstream: Flow<List<MenuEntity>>,
    private val activity: MainActivity
) : Flow<List<MenuEntity>> {

    override suspend fun collect(collector: FlowCollector<List<MenuEntity>>) {
        upstream.collect(
            MainActivityMenuFilterCollector(
                collector,
                activity
            )
        )
    }
}
