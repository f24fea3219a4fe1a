package com.quadatro.orgovik.features.ware.presentation.viewmodel

import android.content.SharedPreferences
import androidx.lifecycle.ViewModel
import com.quadatro.orgovik.features.ware.data.WareRepository

/**
 * Exposes the repository; preferences is only a constructor parameter, not kept.
 */
class WareRepoViewModel(
    preferences: SharedPreferences,
    val repository: WareRepository
) : ViewModel() {
    /** The ware repository under the name the confirm screen reads it by. */
    val repo: WareRepository get() = repository
}
