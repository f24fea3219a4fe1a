/*
 * Makes either the voter poll view model or the settings view model, chosen by which constructor
 * built the factory; both dependencies are stored as Any and cast back in create.
 */
package com.quadatro.orgovik.features.polls.presentation.viewmodel

import android.content.SharedPreferences
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.quadatro.core.data.DataRepository
import com.quadatro.orgovik.features.media.data.MediaRepository
import preferences.PreferencesStore
import settings.SettingsViewModel

class VoterPollViewModelFactory : ViewModelProvider.Factory {

    // 0 creates the voter poll view model, 1 the settings view model
    private val kind: Int
    /**
     * Hold either pair of constructor arguments; kind tells which.
     */
    private val firstDependency: Any
    private val secondDependency: Any

    constructor(firstDependency: DataRepository, secondDependency: MediaRepository) {
        kind = 0
        this.firstDependency = firstDependency
        this.secondDependency = secondDependency
    }

    constructor(firstDependency: SharedPreferences, secondDependency: PreferencesStore) {
        kind = 1
        this.firstDependency = firstDependency
        this.secondDependency = secondDependency
    }

    /**
     * Ignores modelClass: a factory from the repository constructor always yields
     * VoterPollViewModel, one from the preferences constructor SettingsViewModel, each cast to T.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return when(kind) {
            0 -> VoterPollViewModel(firstDependency as DataRepository, secondDependency as MediaRepository) as T
            else -> SettingsViewModel(firstDependency as SharedPreferences, secondDependency as PreferencesStore) as T
        }
    }

}
