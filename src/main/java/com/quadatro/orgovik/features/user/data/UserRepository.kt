/*
 * Reads and changes the stored user. getUser and userFlow read the survey DAO's user list, keep
 * only the lists that pass a filter, and map the first entry to a User. observeUser and
 * getUserFlow then wait for a non-null user. clearUser and updateUser wrap handlers built from
 * this repository in a Completable, and setFlag writes a boolean preference.
 */
package com.quadatro.orgovik.features.user.data

import android.app.Application
import android.content.SharedPreferences
import com.quadatro.core.data.DispatchingCallback
import com.quadatro.core.data.MappingStep
import com.quadatro.core.data.DataMapper
import com.quadatro.core.data.db.AppDatabase
import com.quadatro.core.data.mapper.ChangesMapper
import com.quadatro.core.data.model.User
import com.quadatro.core.data.model.UserChanges
import com.quadatro.core.global.data.ChangesHistoryTrackerRepository
import com.quadatro.orgovik.features.locations.domain.MultiActionHandler
import app.analytics.functions.MultiFunction
import io.reactivex.Completable
import io.reactivex.internal.operators.completable.CompletableCreate
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.mapLatest
import strings.StringDecoder
import io.reactivex.Flowable

class UserRepository @Inject constructor(val application: Application, val database: AppDatabase, val preferences: SharedPreferences, val changesHistoryTracker: ChangesHistoryTrackerRepository) {
    @Suppress("UNCHECKED_CAST")
    fun getUser(): Flowable<User?> {
        // The stream is filtered by MultiFunction.USER_FILTER, then mapped by
        // DataMapper.FIRST_USER and MappingStep.USER_EXT_MAPPER; the cast to Flowable<User?> is
        // unchecked, which is why the function suppresses that warning.
        return this.database.getSurveyDao().getUsers().filter(MultiFunction.USER_FILTER).map(DataMapper.FIRST_USER).map(MappingStep.USER_EXT_MAPPER) as Flowable<User?>
    }

    // Passes on only lists whose first entry has a user with id 0
    val userFlow: Flow<User?>
        get() = this.database.getSurveyDao().getUsersFlow()
            .filter { it.getOrNull(0)?.user?.id == 0L }
            .mapLatest { it[0] }
            .mapLatest { ChangesMapper.toUser(it) }

    /** The stored user, once there is one (the profile card fills itself from it). */
    fun observeUser(): io.reactivex.Single<User> = getUser().filter { it != null }.map { it!! }.firstOrError()

    /** The stored user as a flow, once there is one. */
    @JvmName("getStoredUserFlow")
    fun getUserFlow(): Flow<User> = userFlow.filterNotNull()

    fun clearUser(): Completable {
        // The callback is built here, but CompletableCreate runs it only when the Completable is
        // subscribed, and it runs again on each subscription.
        return CompletableCreate(DispatchingCallback(this@UserRepository, 6))
    }

    fun updateUser(changes: UserChanges): Completable {
        // The handler is created with the changes right away; as in clearUser, its work runs once
        // per subscription.
        return CompletableCreate(MultiActionHandler(this@UserRepository, changes,
            5))
    }

    /**
     * commit() writes synchronously on the calling thread, so a call made on the main thread
     * blocks until the write finishes.
     */
    fun setFlag(flag: Boolean) {
        this.preferences
            .edit()
            .putBoolean(StringDecoder.decode(-1551559910943695L), flag)
            .commit()
    }
}
