package com.quadatro.orgovik.features.organizations.data

import android.content.Context
import android.content.SharedPreferences
import com.quadatro.orgovik.App
import com.quadatro.orgovik.features.locations.data.OrganizationRepository
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.atomic.AtomicBoolean
import strings.StringDecoder

class OrganizationCacheManager(private val repository: OrganizationRepository) {
    /**
     * Opened through the application context on construction, so App must exist before any manager
     * is created.
     */
    private val preferences: SharedPreferences = App.getInstance().applicationContext.getSharedPreferences(
        StringDecoder.decode(-1143430643641295L),
        Context.MODE_PRIVATE
    )

    /** The organisations with these ids (a task's workplaces), read through the repository. */
    fun getOrganizations(ids: List<Long>): io.reactivex.Single<List<com.quadatro.core.data.model.Organization>> =
        repository.getOrganizations(ids)

    companion object {
        // Lives in the companion, so this flag and items are shared by every instance.
        val initialized = AtomicBoolean(false)
        private val items = ArrayList<Any>()

        // Starts out holding a single Unit value
        private val changes: BehaviorSubject<Unit> = BehaviorSubject.create<Unit>().apply { onNext(Unit) }
    }
}
