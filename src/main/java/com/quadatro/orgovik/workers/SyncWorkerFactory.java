/*
 * Builds sync workers. The factory holds seven dependency providers. On each createWorker call it
 * resolves every one and passes the results, with the context and worker parameters, to a new
 * SyncWorker. Because resolution waits until a worker is created, the factory itself can be built
 * without resolving any dependency.
 */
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

import javax.inject.Provider;

public final class SyncWorkerFactory implements WorkerFactory {

    /**
     * Each provider is resolved once per createWorker call, never in the constructor.
     */
    public final Provider<AppDatabase> appDatabaseProvider;
    public final Provider<OrganizerApi> coreDataProvider;
    public final Provider<MediaRepository> mediaRepositoryProvider;
    public final Provider<WorkTrackerRepository> workTrackerRepositoryProvider;
    public final Provider<UserRepository> userRepositoryProvider;
    public final Provider<SyncStateRepository> syncStateRepositoryProvider;
    public final Provider<TaskUpdaterRepository> taskUpdaterRepositoryProvider;

    public SyncWorkerFactory(final Provider<AppDatabase> appDatabaseProvider, final Provider<OrganizerApi> coreDataProvider, final Provider<MediaRepository> mediaRepositoryProvider, final Provider<WorkTrackerRepository> workTrackerRepositoryProvider, final Provider<UserRepository> userRepositoryProvider, final Provider<SyncStateRepository> syncStateRepositoryProvider, final Provider<TaskUpdaterRepository> taskUpdaterRepositoryProvider) {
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
        // Arguments follow the SyncWorker constructor order, with the context and parameters
        // first. A new dependency must be added to the fields, to the constructor and to this call
        // together.
        return new SyncWorker(context, workerParameters, appDatabaseProvider.get(), coreDataProvider.get(), mediaRepositoryProvider.get(), workTrackerRepositoryProvider.get(), userRepositoryProvider.get(), syncStateRepositoryProvider.get(), taskUpdaterRepositoryProvider.get());
    }

}
