/*
 * Builds a LocationsViewModel for the androidx ViewModelProvider from eight dependencies held
 * since construction. Whatever class is requested, create returns a LocationsViewModel cast to T.
 * Because that cast is unchecked, a request for another view model type fails only where the
 * result is used as that type.
 */
package com.quadatro.orgovik.features.locations.presentation.viewmodel

import android.content.SharedPreferences
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.quadatro.core.data.DataRepository
import com.quadatro.core.global.data.TaskUpdaterRepository
import com.quadatro.orgovik.features.locations.data.LocationsRepository
import com.quadatro.orgovik.features.locations.domain.TaskLocationsInteractor
import com.quadatro.orgovik.features.media.data.MediaRepository
import com.quadatro.orgovik.features.polls.data.PollDataStore
import com.quadatro.orgovik.features.user.data.UserRepository

class LocationsViewModelFactory(
    private val preferences: SharedPreferences,
    private val dataRepository: DataRepository,
    private val userRepository: UserRepository,
    private val mediaRepository: MediaRepository,
    private val locationsInteractor: TaskLocationsInteractor,
    private val pollRepository: PollDataStore,
    private val locationsRepository: LocationsRepository,
    private val taskUpdaterRepository: TaskUpdaterRepository
) : ViewModelProvider.Factory {


    /**
     * The suppression covers the cast to T, which the erased generic type cannot check at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Each call builds a new instance that shares the same preference and repository objects;
        // the provider decides how often it calls create.
        return LocationsViewModel(
            preferences,
            dataRepository,
            userRepository,
            mediaRepository,
            locationsInteractor,
            pollRepository,
            locationsRepository,
            taskUpdaterRepository
        ) as T
    }
}
