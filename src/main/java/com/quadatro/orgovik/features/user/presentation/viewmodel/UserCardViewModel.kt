package com.quadatro.orgovik.features.user.presentation.viewmodel

import android.content.SharedPreferences
import androidx.lifecycle.ViewModel
import com.quadatro.core.data.mapper.toUserChanges
import com.quadatro.core.data.model.Location
import com.quadatro.core.data.model.User
import com.quadatro.orgovik.system.extensions.applySchedulersCompletable
import com.quadatro.orgovik.system.extensions.subscribeCompletableAndTrace
import io.reactivex.Single
import app.location.search.Repositories
import com.quadatro.orgovik.features.supporters.presentation.table.getLocations

class UserCardViewModel(
    val repository: Repositories,
    preferences: SharedPreferences
) : ViewModel() {

    var user: User? = null

    /** Whether an edit is waiting to be saved (any field of the card changed). */
    val saveEnabled = androidx.lifecycle.MutableLiveData(false)

    /** Saves the card once its checks have passed. */
    fun submit() = saveUser()

    fun enableSave() {
        saveEnabled.postValue(true)
    }

    /**
     * Logs out: the host and token are reset and the session wipe runs, as after a destructive
     * migration (MainActivity clears work, files and preferences and returns to the login screen).
     */
    fun logout() {
        com.quadatro.core.data.OrganizerApi.setApiHost(null)
        com.quadatro.core.data.OrganizerApi.setAccessToken(null)
        com.quadatro.core.data.db.AppDatabase.destructiveMigrationFlow.tryEmit(Unit)
    }

    fun saveUser(onError: (Throwable) -> Unit = { }) {
        // Does nothing while user is null. A failed update goes to onError; a successful one is
        // not reported here.
        user?.let { user ->
            subscribeCompletableAndTrace(
                repository.users.updateUser(user.toUserChanges())
                    .applySchedulersCompletable(),
                onError,
                { }
            )
        }
    }

    /**
     * Returns the repository's result as is, with no caching in this view model.
     */
    fun loadLocations(id: Long, type: Location.Type): Single<List<Location>> =
        repository.locations.getLocations(id, type)
}
