/*
 * Builds file-upload workers. The factory keeps six dependency providers. On each createWorker
 * call it asks every provider for an instance and passes those, with the context and worker
 * parameters, to a new FileUploadWorker. Holding providers instead of instances means each worker
 * gets whatever the providers return at that moment, and making the factory resolves nothing.
 */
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

import javax.inject.Provider;

public final class FileUploadWorkerFactory implements WorkerFactory {

    /**
     * These providers are read only in createWorker, never in the constructor.
     */
    public final Provider<AppDatabase> appDatabaseProvider;
    public final Provider<OrganizerApi> coreDataProvider;
    public final Provider<SharedPreferences> sharedPreferencesProvider;
    public final Provider<MediaRepository> mediaRepositoryProvider;
    public final Provider<WorkTrackerRepository> workTrackerRepositoryProvider;
    public final Provider<ChangesHistoryTrackerRepository> changesHistoryTrackerRepositoryProvider;

    public FileUploadWorkerFactory(final Provider<AppDatabase> appDatabaseProvider, final Provider<OrganizerApi> coreDataProvider, final Provider<SharedPreferences> sharedPreferencesProvider, final Provider<MediaRepository> mediaRepositoryProvider, final Provider<WorkTrackerRepository> workTrackerRepositoryProvider, final Provider<ChangesHistoryTrackerRepository> changesHistoryTrackerRepositoryProvider) {
        this.appDatabaseProvider = appDatabaseProvider;
        this.coreDataProvider = coreDataProvider;
        this.sharedPreferencesProvider = sharedPreferencesProvider;
        this.mediaRepositoryProvider = mediaRepositoryProvider;
        this.workTrackerRepositoryProvider = workTrackerRepositoryProvider;
        this.changesHistoryTrackerRepositoryProvider = changesHistoryTrackerRepositoryProvider;
    }

    @Override
    public ListenableWorker createWorker(Context context, WorkerParameters workerParameters) {
        // Each provider is resolved once per call. The argument order must match the
        // FileUploadWorker constructor, with the context and parameters first.
        return new FileUploadWorker(context, workerParameters, appDatabaseProvider.get(), coreDataProvider.get(), sharedPreferencesProvider.get(), mediaRepositoryProvider.get(), workTrackerRepositoryProvider.get(), changesHistoryTrackerRepositoryProvider.get());
    }

}
