/*
 * Provides either a Room AppDatabase or an OrganizationRepository through a single untyped
 * Provider. The constructor that is called fixes mode, and mode decides how get casts provider and
 * source.
 */
package com.quadatro.core.DI

import javax.inject.Provider
import android.content.Context
import androidx.room.Room
import com.quadatro.core.data.OrganizerApi
import com.quadatro.core.data.db.AppDatabase
import com.quadatro.orgovik.features.locations.data.OrganizationRepository

/**
 * Provides the app database (mode 0) or the organization repository (mode 1)
 */
class DatabaseRepositoryProvider : Provider<Any> {

    val mode: Int
    val source: Any
    val provider: Provider<*>

    /**
     * Mode 0: provider must yield a Context.
     */
    constructor(coreModule: CoreModule, contextProvider: Provider<Context>) {
        mode = 0
        source = coreModule
        provider = contextProvider
    }

    /**
     * Mode 1: provider must yield an AppDatabase and source must be a Provider of OrganizerApi.
     */
    constructor(dataBaseProvider: Provider<AppDatabase>, apiServiceProvider: Provider<OrganizerApi>) {
        mode = 1
        provider = dataBaseProvider
        source = apiServiceProvider
    }

    override fun get(): Any {
        // Any mode other than 0 takes the repository branch. If a field holds the wrong type, the
        // cast throws ClassCastException.
        when (mode) {
            0 -> {
                val context = provider.get() as Context

                return Room.databaseBuilder(context, AppDatabase::class.java, strings.StringDecoder.decode(-157293267577807L))
                    .apply {
                        // Each call builds a new database instance. When no migration covers a
                        // version change, Room drops and recreates the tables, so stored data is
                        // lost.
                        fallbackToDestructiveMigration()
                        addCallback(AppDatabase.callback)
                    }
                    .build()
            }
            else -> {
                val dataBase = provider.get() as AppDatabase
                val apiService = (source as Provider<*>).get() as OrganizerApi
                return OrganizationRepository(
                    dataBase,
                    apiService
                )
            }
        }
    }
}
