package com.quadatro.orgovik.features.locations.presentation.view

import com.quadatro.orgovik.features.locations.presentation.viewmodel.LocationsViewModelUIMode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel

/**
 * Called when the UI mode changes.
 *
 * Cancels the view model's scope, replaces it with a new one on the main
 * dispatcher and refreshes the tree view.
 */
internal suspend fun LocationsFragment.onUiModeChanged(newUIMode: LocationsViewModelUIMode) {
    // Jobs started in the old scope are cancelled, and later work uses the new main-thread scope.
    viewModel.scope.cancel()
    viewModel.scope = CoroutineScope(Dispatchers.Main)
    treeView?.refresh()
}
