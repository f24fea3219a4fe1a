/*
 * Supplies FileUploadWorkerFactory instances through the javax.inject Provider interface. It
 * stores the same six dependency providers and passes them on unresolved, so calling get creates
 * no dependency. Resolution waits until the factory builds a worker, and each get call returns a
 * new factory.
 */
package com.quadatro.orgovik.workers;

import android.content.SharedPreferences;

import com.quadatro.core.data.OrganizerApi;
import com.quadatro.core.data.db.AppDatabase;
import com.quadatro.core.global.data.ChangesHistoryTrackerRepository;
import com.quadatro.orgovik.features.global.data.WorkTrackerRepository;
import com.quadatro.orgovik.features.media.data.MediaRepository;

import javax.inject.Provider;

public final class FileUploadWorkerFactoryProvider implements Provider<WorkerFactory> {

    /**
     * Kept as providers, not values, so that the factory can resolve them for each worker.
     */
    public final Provider<AppDatabase> appDatabaseProvider;
    public final Provider<OrganizerApi> coreDataProvider;
    public final Provider<SharedPreferences> sharedPreferencesProvider;
    public final Provider<MediaRepository> mediaRepositoryProvider;
    public final Provider<WorkTrackerRepository> workTrackerRepositoryProvider;
    public final Provider<ChangesHistoryTrackerRepository> changesHistoryTrackerRepositoryProvider;

    public FileUploadWorkerFactoryProvider(final Provider<AppDatabase> appDatabaseProvider, final Provider<OrganizerApi> coreDataProvider, final Provider<SharedPreferences> sharedPreferencesProvider, final Provider<MediaRepository> mediaRepositoryProvider, final Provider<WorkTrackerRepository> workTrackerRepositoryProvider, final Provider<ChangesHistoryTrackerRepository> changesHistoryTrackerRepositoryProvider) {
        this.appDatabaseProvider = appDatabaseProvider;
        this.coreDataProvider = coreDataProvider;
        this.sharedPreferencesProvider = sharedPreferencesProvider;
        this.mediaRepositoryProvider = mediaRepositoryProvider;
        this.workTrackerRepositoryProvider = workTrackerRepositoryProvider;
        this.changesHistoryTrackerRepositoryProvider = changesHistoryTrackerRepositoryProvider;
    }

    @Override
    public WorkerFactory get() {
        // When a dependency is added, the fields, this constructor and this call must all change
        // in step with the factory's constructor.
        return new FileUploadWorkerFactory(appDatabaseProvider, coreDataProvider, sharedPreferencesProvider, mediaRepositoryProvider, workTrackerRepositoryProvider, changesHistoryTrackerRepositoryProvider);
    }

}
