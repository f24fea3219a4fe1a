package com.quadatro.orgovik.workers;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.quadatro.core.data.OrganizerApi;
import com.quadatro.core.data.db.AppDatabase;
import com.quadatro.core.global.data.ChangesHistoryTrackerRepository;
import com.quadatro.orgovik.features.global.data.WorkTrackerRepository;
import com.quadatro.orgovik.features.media.data.MediaRepository;

import fi.a_2;

/**
 * Creates FileUploadWorker instances. It keeps providers, not instances, so each worker receives
 * what the providers return at that moment.
 */
public final class FileUploadWorkerFactory implements WorkerFactory {

    public final a_2<AppDatabase> appDatabaseProvider;
    public final a_2<OrganizerApi> coreDataProvider;
    public final a_2<SharedPreferences> sharedPreferencesProvider;
    public final a_2<MediaRepository> mediaRepositoryProvider;
    public final a_2<WorkTrackerRepository> workTrackerRepositoryProvider;
    public final a_2<ChangesHistoryTrackerRepository> changesHistoryTrackerRepositoryProvider;

    public FileUploadWorkerFactory(final a_2<AppDatabase> appDatabaseProvider, final a_2<OrganizerApi> coreDataProvider, final a_2<SharedPreferences> sharedPreferencesProvider, final a_2<MediaRepository> mediaRepositoryProvider, final a_2<WorkTrackerRepository> workTrackerRepositoryProvider, final a_2<ChangesHistoryTrackerRepository> changesHistoryTrackerRepositoryProvider) {
        this.appDatabaseProvider = appDatabaseProvider;
        this.coreDataProvider = coreDataProvider;
        this.sharedPreferencesProvider = sharedPreferencesProvider;
        this.mediaRepositoryProvider = mediaRepositoryProvider;
        this.workTrackerRepositoryProvider = workTrackerRepositoryProvider;
        this.changesHistoryTrackerRepositoryProvider = changesHistoryTrackerRepositoryProvider;
    }

    @Override
    public ListenableWorker createWorker(Context context, WorkerParameters workerParameters) {
        // Providers are read here rather than in the constructor, so a new worker never reuses
        // values fetched when the factory was built.
        return new FileUploadWorker(context, workerParameters, appDatabaseProvider.get(), coreDataProvider.get(), sharedPreferencesProvider.get(), mediaRepositoryProvider.get(), workTrackerRepositoryProvider.get(), changesHistoryTrackerRepositoryProvider.get());
    }

}
