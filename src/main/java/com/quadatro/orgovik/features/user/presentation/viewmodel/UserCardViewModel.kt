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

class UserCardViewModel(
    val repository: Repositories,
    preferences: SharedPreferences
) : ViewModel() {

    var user: User? = null

    fun saveUser() {
        // Does nothing while user is null. Both callbacks are empty, so the outcome of the update
        // is not reported here.
        user?.let { user ->
            subscribeCompletableAndTrace(
                repository.users.updateUser(user.toUserChanges())
                    .applySchedulersCompletable(),
                { },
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
