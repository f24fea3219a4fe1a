/*
 * Hands out a FlatPollViewModel built from the three dependencies given to the factory.
 */
package com.quadatro.orgovik.features.polls.presentation.viewmodel

import android.content.SharedPreferences
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.quadatro.core.data.DataRepository
import com.quadatro.orgovik.features.media.data.MediaRepository

class FlatPollViewModelFactory(
    private val dataRepository: DataRepository,
    private val mediaRepository: MediaRepository,
    private val preferences: SharedPreferences
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is never read, so every request, whatever class it names, gets a new
        // FlatPollViewModel cast to T.
        return FlatPollViewModel(dataRepository, mediaRepository, preferences) as T
    }

}
