package com.quadatro.orgovik.workers;

import com.quadatro.core.data.OrganizerApi;
import com.quadatro.core.data.db.AppDatabase;
import com.quadatro.core.global.data.SyncStateRepository;
import com.quadatro.core.global.data.TaskUpdaterRepository;
import com.quadatro.orgovik.features.global.data.WorkTrackerRepository;
import com.quadatro.orgovik.features.media.data.MediaRepository;
import com.quadatro.orgovik.features.user.data.UserRepository;

import fi.a_2;

/**
 * Supplies SyncWorkerFactory. It hands over its seven providers unchanged instead of resolving
 * them, which defers every lookup to worker creation.
 */
public final class SyncWorkerFactoryProvider implements a_2<WorkerFactory> {

    public final a_2<AppDatabase> appDatabaseProvider;
    public final a_2<OrganizerApi> coreDataProvider;
    public final a_2<MediaRepository> mediaRepositoryProvider;
    public final a_2<WorkTrackerRepository> workTrackerRepositoryProvider;
    public final a_2<UserRepository> userRepositoryProvider;
    public final a_2<SyncStateRepository> syncStateRepositoryProvider;
    public final a_2<TaskUpdaterRepository> taskUpdaterRepositoryProvider;

    public SyncWorkerFactoryProvider(final a_2<AppDatabase> appDatabaseProvider, final a_2<OrganizerApi> coreDataProvider, final a_2<MediaRepository> mediaRepositoryProvider, final a_2<WorkTrackerRepository> workTrackerRepositoryProvider, final a_2<UserRepository> userRepositoryProvider, final a_2<SyncStateRepository> syncStateRepositoryProvider, final a_2<TaskUpdaterRepository> taskUpdaterRepositoryProvider) {
        this.appDatabaseProvider = appDatabaseProvider;
        this.coreDataProvider = coreDataProvider;
        this.mediaRepositoryProvider = mediaRepositoryProvider;
        this.workTrackerRepositoryProvider = workTrackerRepositoryProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.syncStateRepositoryProvider = syncStateRepositoryProvider;
        this.taskUpdaterRepositoryProvider = taskUpdaterRepositoryProvider;
    }

    @Override
    public WorkerFactory get() {
        // A new factory is returned on every call, but all of them read from the same provider
        // objects.
        return new SyncWorkerFactory(appDatabaseProvider, coreDataProvider, mediaRepositoryProvider, workTrackerRepositoryProvider, userRepositoryProvider, syncStateRepositoryProvider, taskUpdaterRepositoryProvider);
    }

}
