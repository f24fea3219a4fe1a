/*
 * A Provider that builds one of four repository types, chosen by switchId, from three delegate
 * providers whose meaning depends on that id. The delegates are read in the order first, second,
 * third, and each result is cast to the type the chosen branch expects. A mismatched id or
 * argument order therefore fails with a ClassCastException inside get(). A new object is returned
 * on every call, and CoreComponentImpl wraps its id 1 instance in DoubleCheck to keep one.
 */
package com.quadatro.core.data;

import android.content.SharedPreferences;

import calendar.EventDateStore;

import com.quadatro.core.data.db.AppDatabase;
import com.quadatro.core.global.data.ChangesHistoryTrackerRepository;
import com.quadatro.core.global.data.TaskUpdaterRepository;
import com.quadatro.orgovik.features.locations.data.LocationsRepository;
import com.quadatro.orgovik.features.supporters.data.SupRepository;
import com.quadatro.orgovik.features.user.data.UserRepository;

import app.calendar.CalendarRepository;
import app.locations.LocationHierarchyLoader;

public final class SwitchingRepositoryProvider implements javax.inject.Provider {
    public final javax.inject.Provider firstDelegate;
    public final javax.inject.Provider secondDelegate;
    public final javax.inject.Provider thirdDelegate;
    public final int switchId;

    public SwitchingRepositoryProvider(javax.inject.Provider firstDelegate, javax.inject.Provider secondDelegate, javax.inject.Provider thirdDelegate, int switchId) {
        this.switchId = switchId;
        this.firstDelegate = firstDelegate;
        this.secondDelegate = secondDelegate;
        this.thirdDelegate = thirdDelegate;
    }

    @Override
    public Object get() {
        // Any id outside 0, 1 and 2, such as 3 or -1, falls through to the default branch and
        // builds a LocationHierarchyLoader.
        switch (switchId) {
            case 0: {
                OrganizerApi organizerApi = (OrganizerApi) firstDelegate.get();
                AppDatabase appDatabase = (AppDatabase) secondDelegate.get();
                ChangesHistoryTrackerRepository changesHistoryTrackerRepository = (ChangesHistoryTrackerRepository) thirdDelegate.get();
                return new DataRepository(organizerApi, appDatabase, changesHistoryTrackerRepository);
            }
            case 1: {
                SharedPreferences preferences = (SharedPreferences) firstDelegate.get();
                AppDatabase database = (AppDatabase) secondDelegate.get();
                OrganizerApi api = (OrganizerApi) thirdDelegate.get();
                return new TaskUpdaterRepository(preferences, database, api);
            }
            // Here the second delegate must yield a DataRepository, the type case 0 builds, rather
            // than an OrganizerApi.
            case 2: {
                return new CalendarRepository(
                        (EventDateStore) firstDelegate.get(),
                        (DataRepository) secondDelegate.get(),
                        (SharedPreferences) thirdDelegate.get());
            }
            default: {
                return new LocationHierarchyLoader(
                        (UserRepository) firstDelegate.get(),
                        (LocationsRepository) secondDelegate.get(),
                        (SupRepository) thirdDelegate.get());
            }
        }
    }
}
