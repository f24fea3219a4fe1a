package com.quadatro.orgovik.workers;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.quadatro.core.data.OrganizerApi;
import com.quadatro.core.data.db.AppDatabase;
import com.quadatro.core.global.data.SyncStateRepository;
import com.quadatro.core.global.data.TaskUpdaterRepository;
import com.quadatro.orgovik.features.global.data.WorkTrackerRepository;
import com.quadatro.orgovik.features.media.data.MediaRepository;
import com.quadatro.orgovik.features.user.data.UserRepository;

import fi.a_2;

/**
 * Creates SyncWorker instances from seven providers. Every provider is read once per createWorker
 * call, so each worker gets values fetched at its own creation time.
 */
public final class SyncWorkerFactory implements WorkerFactory {

    public final a_2<AppDatabase> appDatabaseProvider;
    public final a_2<OrganizerApi> coreDataProvider;
    public final a_2<MediaRepository> mediaRepositoryProvider;
    public final a_2<WorkTrackerRepository> workTrackerRepositoryProvider;
    public final a_2<UserRepository> userRepositoryProvider;
    public final a_2<SyncStateRepository> syncStateRepositoryProvider;
    public final a_2<TaskUpdaterRepository> taskUpdaterRepositoryProvider;

    public SyncWorkerFactory(final a_2<AppDatabase> appDatabaseProvider, final a_2<OrganizerApi> coreDataProvider, final a_2<MediaRepository> mediaRepositoryProvider, final a_2<WorkTrackerRepository> workTrackerRepositoryProvider, final a_2<UserRepository> userRepositoryProvider, final a_2<SyncStateRepository> syncStateRepositoryProvider, final a_2<TaskUpdaterRepository> taskUpdaterRepositoryProvider) {
        this.appDatabaseProvider = appDatabaseProvider;
        this.coreDataProvider = coreDataProvider;
        this.mediaRepositoryProvider = mediaRepositoryProvider;
        this.workTrackerRepositoryProvider = workTrackerRepositoryProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.syncStateRepositoryProvider = syncStateRepositoryProvider;
        this.taskUpdaterRepositoryProvider = taskUpdaterRepositoryProvider;
    }

    @Override
    public ListenableWorker createWorker(Context context, WorkerParameters workerParameters) {
        // A provider that fails or returns null here affects only this worker; the factory itself
        // holds no resolved values.
        return new SyncWorker(context, workerParameters, appDatabaseProvider.get(), coreDataProvider.get(), mediaRepositoryProvider.get(), workTrackerRepositoryProvider.get(), userRepositoryProvider.get(), syncStateRepositoryProvider.get(), taskUpdaterRepositoryProvider.get());
    }

}
