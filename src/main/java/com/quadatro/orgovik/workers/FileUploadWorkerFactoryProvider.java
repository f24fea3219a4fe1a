package com.quadatro.orgovik.workers;

import android.content.SharedPreferences;

import com.quadatro.core.data.OrganizerApi;
import com.quadatro.core.data.db.AppDatabase;
import com.quadatro.core.global.data.ChangesHistoryTrackerRepository;
import com.quadatro.orgovik.features.global.data.WorkTrackerRepository;
import com.quadatro.orgovik.features.media.data.MediaRepository;

import fi.a_2;

/**
 * Supplies FileUploadWorkerFactory. The providers themselves are passed on, so no dependency is
 * resolved until a worker is created.
 */
public final class FileUploadWorkerFactoryProvider implements a_2<WorkerFactory> {

    public final a_2<AppDatabase> appDatabaseProvider;
    public final a_2<OrganizerApi> coreDataProvider;
    public final a_2<SharedPreferences> sharedPreferencesProvider;
    public final a_2<MediaRepository> mediaRepositoryProvider;
    public final a_2<WorkTrackerRepository> workTrackerRepositoryProvider;
    public final a_2<ChangesHistoryTrackerRepository> changesHistoryTrackerRepositoryProvider;

    public FileUploadWorkerFactoryProvider(final a_2<AppDatabase> appDatabaseProvider, final a_2<OrganizerApi> coreDataProvider, final a_2<SharedPreferences> sharedPreferencesProvider, final a_2<MediaRepository> mediaRepositoryProvider, final a_2<WorkTrackerRepository> workTrackerRepositoryProvider, final a_2<ChangesHistoryTrackerRepository> changesHistoryTrackerRepositoryProvider) {
        this.appDatabaseProvider = appDatabaseProvider;
        this.coreDataProvider = coreDataProvider;
        this.sharedPreferencesProvider = sharedPreferencesProvider;
        this.mediaRepositoryProvider = mediaRepositoryProvider;
        this.workTrackerRepositoryProvider = workTrackerRepositoryProvider;
        this.changesHistoryTrackerRepositoryProvider = changesHistoryTrackerRepositoryProvider;
    }

    @Override
    public WorkerFactory get() {
        // Each get() builds a fresh factory, and all such factories share the same six provider
        // objects.
        return new FileUploadWorkerFactory(appDatabaseProvider, coreDataProvider, sharedPreferencesProvider, mediaRepositoryProvider, workTrackerRepositoryProvider, changesHistoryTrackerRepositoryProvider);
    }

}
