/*
 * Each constructor stores a kind tag and three dependencies in untyped fields, and create casts
 * them back to build a LoginViewModel for kind 0 or an ExitPollViewModel otherwise. The
 * constructor used decides the result, and modelClass is not read.
 */
package com.quadatro.orgovik.features.auth

import android.content.SharedPreferences
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.quadatro.core.data.DataRepository
import com.quadatro.core.data.OrganizerApi
import com.quadatro.orgovik.features.media.data.MediaRepository
import com.quadatro.orgovik.features.polls.presentation.viewmodel.ExitPollViewModel
import com.quadatro.orgovik.features.user.data.UserRepository
import interactors.ExitPollInteractor

// Builds either a LoginViewModel or an ExitPollViewModel, depending on the constructor used.
class ViewModelFactory : ViewModelProvider.Factory {
    /**
     * Set to 0 by the login constructor and 1 by the exit poll constructor; create treats any
     * value other than 0 as the exit poll case.
     */
    @JvmField
    val kind: Int
    /**
     * What these three fields hold depends on kind, which is why they are typed Any?.
     */
    @JvmField
    val dataSource: Any?
    @JvmField
    val store: Any?
    @JvmField
    val repository: Any?

    constructor(
        dataSource: OrganizerApi,
        store: SharedPreferences,
        repository: UserRepository
    ) {
        kind = 0
        this.dataSource = dataSource
        this.store = store
        this.repository = repository
    }

    constructor(
        dataSource: DataRepository,
        store: MediaRepository,
        repository: ExitPollInteractor
    ) {
        kind = 1
        this.dataSource = dataSource
        this.store = store
        this.repository = repository
    }

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return when (kind) {
            0 -> LoginViewModel(dataSource as OrganizerApi, store as SharedPreferences, repository as UserRepository) as T

            else -> ExitPollViewModel(dataSource as DataRepository, store as MediaRepository, repository as ExitPollInteractor) as T
        }
    }
}
