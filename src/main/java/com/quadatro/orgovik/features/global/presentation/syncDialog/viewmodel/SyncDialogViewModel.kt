/*
 * Gives the sync dialog the repository's task list, overall progress and error-state flag as
 * shared flows, each replaying its latest value so a late subscriber gets the current state at
 * once. The model is created through the nested factory. Progress is turned from a fraction into
 * whole thousandths, truncating: 0.4567 becomes 456.
 */
package com.quadatro.orgovik.features.global.presentation.syncDialog.viewmodel

import android.content.SharedPreferences
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.quadatro.core.global.data.SyncStateRepository
import com.quadatro.core.global.data.SyncWorkerTaskItem
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.shareIn
import androidx.lifecycle.viewModelScope

/**
 * All three flows begin collecting at construction in viewModelScope,
 * not when the first subscriber arrives.
 */
class SyncDialogViewModel(
    repository: SyncStateRepository,
    preferences: SharedPreferences
) : ViewModel() {

    class SyncDialogViewModelFactory(
        private val repository: SyncStateRepository,
        private val preferences: SharedPreferences
    ) : ViewModelProvider.Factory {

        /**
         * Returns a SyncDialogViewModel whatever modelClass is, so this factory must only be used
         * to request that class.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T = SyncDialogViewModel(
            repository = repository,
            preferences = preferences
        ) as T
    }

    /**
     * Keeps the latest task list for every new collector.
     */
    val syncStates: SharedFlow<List<SyncWorkerTaskItem>> = repository.tasks
        .shareIn(viewModelScope, SharingStarted.Eagerly, 1)

    // Fractional progress scaled by 1000
    val globalProgress: SharedFlow<Int> = repository.globalProgress
        .mapLatest { (it * 1000).toInt() }
        .shareIn(viewModelScope, SharingStarted.Eagerly, 1)

    /**
     * Passes the repository's isErrorState values on unchanged.
     */
    val syncInProgress: SharedFlow<Boolean> = repository.isErrorState
        .shareIn(viewModelScope, SharingStarted.Eagerly, 1)
}
