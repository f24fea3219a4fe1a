/*
 * Supplies UploadWorkerFactory instances through the javax.inject Provider interface. It holds the
 * six dependency providers and passes them on unresolved, so get creates no dependency. Each call
 * returns a new factory that resolves them only when it builds a worker.
 */
package com.quadatro.orgovik.workers;

import android.content.SharedPreferences;

import com.quadatro.core.data.OrganizerApi;
import com.quadatro.core.data.db.AppDatabase;
import com.quadatro.core.global.data.ChangesHistoryTrackerRepository;
import com.quadatro.core.global.data.TaskUpdaterRepository;
import com.quadatro.orgovik.features.global.data.WorkTrackerRepository;

import javax.inject.Provider;

public final class UploadWorkerFactoryProvider implements Provider<WorkerFactory> {

    /**
     * Declared in the same order as the UploadWorkerFactory constructor parameters.
     */
    public final Provider<AppDatabase> appDatabaseProvider;
    public final Provider<OrganizerApi> coreDataProvider;
    public final Provider<ChangesHistoryTrackerRepository> changesHistoryTrackerRepositoryProvider;
    public final Provider<SharedPreferences> sharedPreferencesProvider;
    public final Provider<WorkTrackerRepository> workTrackerRepositoryProvider;
    public final Provider<TaskUpdaterRepository> taskUpdaterRepositoryProvider;

    public UploadWorkerFactoryProvider(final Provider<AppDatabase> appDatabaseProvider, final Provider<OrganizerApi> coreDataProvider, final Provider<ChangesHistoryTrackerRepository> changesHistoryTrackerRepositoryProvider, final Provider<SharedPreferences> sharedPreferencesProvider, final Provider<WorkTrackerRepository> workTrackerRepositoryProvider, final Provider<TaskUpdaterRepository> taskUpdaterRepositoryProvider) {
        this.appDatabaseProvider = appDatabaseProvider;
        this.coreDataProvider = coreDataProvider;
        this.changesHistoryTrackerRepositoryProvider = changesHistoryTrackerRepositoryProvider;
        this.sharedPreferencesProvider = sharedPreferencesProvider;
        this.workTrackerRepositoryProvider = workTrackerRepositoryProvider;
        this.taskUpdaterRepositoryProvider = taskUpdaterRepositoryProvider;
    }

    @Override
    public WorkerFactory get() {
        // No provider is resolved here; adding a dependency means changing these fields, this
        // constructor and the factory together.
        return new UploadWorkerFactory(appDatabaseProvider, coreDataProvider, changesHistoryTrackerRepositoryProvider, sharedPreferencesProvider, workTrackerRepositoryProvider, taskUpdaterRepositoryProvider);
    }

}
