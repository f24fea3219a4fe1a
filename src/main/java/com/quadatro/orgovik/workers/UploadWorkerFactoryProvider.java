package com.quadatro.orgovik.workers;

import android.content.SharedPreferences;

import com.quadatro.core.data.OrganizerApi;
import com.quadatro.core.data.db.AppDatabase;
import com.quadatro.core.global.data.ChangesHistoryTrackerRepository;
import com.quadatro.core.global.data.TaskUpdaterRepository;
import com.quadatro.orgovik.features.global.data.WorkTrackerRepository;

import fi.a_2;

/**
 * Supplies UploadWorkerFactory. The providers are passed through untouched, so nothing is resolved
 * until a worker is created.
 */
public final class UploadWorkerFactoryProvider implements a_2<WorkerFactory> {

    public final a_2<AppDatabase> appDatabaseProvider;
    public final a_2<OrganizerApi> coreDataProvider;
    public final a_2<ChangesHistoryTrackerRepository> changesHistoryTrackerRepositoryProvider;
    public final a_2<SharedPreferences> sharedPreferencesProvider;
    public final a_2<WorkTrackerRepository> workTrackerRepositoryProvider;
    public final a_2<TaskUpdaterRepository> taskUpdaterRepositoryProvider;

    public UploadWorkerFactoryProvider(final a_2<AppDatabase> appDatabaseProvider, final a_2<OrganizerApi> coreDataProvider, final a_2<ChangesHistoryTrackerRepository> changesHistoryTrackerRepositoryProvider, final a_2<SharedPreferences> sharedPreferencesProvider, final a_2<WorkTrackerRepository> workTrackerRepositoryProvider, final a_2<TaskUpdaterRepository> taskUpdaterRepositoryProvider) {
        this.appDatabaseProvider = appDatabaseProvider;
        this.coreDataProvider = coreDataProvider;
        this.changesHistoryTrackerRepositoryProvider = changesHistoryTrackerRepositoryProvider;
        this.sharedPreferencesProvider = sharedPreferencesProvider;
        this.workTrackerRepositoryProvider = workTrackerRepositoryProvider;
        this.taskUpdaterRepositoryProvider = taskUpdaterRepositoryProvider;
    }

    @Override
    public WorkerFactory get() {
        // Each get() returns a new factory built on the same six shared provider objects.
        return new UploadWorkerFactory(appDatabaseProvider, coreDataProvider, changesHistoryTrackerRepositoryProvider, sharedPreferencesProvider, workTrackerRepositoryProvider, taskUpdaterRepositoryProvider);
    }

}
