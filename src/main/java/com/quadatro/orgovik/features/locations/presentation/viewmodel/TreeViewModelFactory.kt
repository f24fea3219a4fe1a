/*
 * Creates a geo tree or a task trees view model, chosen by the kind fixed at construction rather
 * than by the requested class. Both get the same three dependencies. Kind 0 gives GeoTreeViewModel
 * and every other kind gives TaskTreesViewModel.
 */
package com.quadatro.orgovik.features.locations.presentation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.quadatro.core.data.DataRepository
import com.quadatro.orgovik.features.locations.domain.TaskLocationsInteractor
import com.quadatro.orgovik.features.media.data.MediaRepository

class TreeViewModelFactory(private val dataRepository: DataRepository,
                           private val mediaRepository: MediaRepository,
                           private val locationsInteractor: TaskLocationsInteractor,
                           private val kind: Int) : ViewModelProvider.Factory {


    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is not consulted, so a kind-0 factory asked for TaskTreesViewModel still
        // returns a GeoTreeViewModel, and the unchecked cast to T does not catch it.
        return when (kind) {
            0 -> {
                GeoTreeViewModel(dataRepository, mediaRepository, locationsInteractor) as T
            } else -> {
                // Every kind except 0, for example 1 or -1, ends up here.
                TaskTreesViewModel(dataRepository, mediaRepository, locationsInteractor) as T
            }
        }

    }
}

/** The task-trees screen holds its factory (kind 1) as TaskTreesViewModelFactory. */
typealias TaskTreesViewModelFactory = TreeViewModelFactory
