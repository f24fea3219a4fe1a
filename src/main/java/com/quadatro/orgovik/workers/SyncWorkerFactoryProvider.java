/*
 * Exposes SyncWorkerFactory creation as a javax.inject Provider. It stores seven dependency
 * providers and hands them to the factory unresolved, so calling get creates no dependency. Each
 * call returns a new factory, which resolves the providers only when it builds a worker.
 */
package com.quadatro.orgovik.workers;

import com.quadatro.core.data.OrganizerApi;
import com.quadatro.core.data.db.AppDatabase;
import com.quadatro.core.global.data.SyncStateRepository;
import com.quadatro.core.global.data.TaskUpdaterRepository;
import com.quadatro.orgovik.features.global.data.WorkTrackerRepository;
import com.quadatro.orgovik.features.media.data.MediaRepository;
import com.quadatro.orgovik.features.user.data.UserRepository;

import javax.inject.Provider;

public final class SyncWorkerFactoryProvider implements Provider<WorkerFactory> {

    /**
     * Same set and order as the SyncWorkerFactory constructor parameters, so the providers pass
     * straight through.
     */
    public final Provider<AppDatabase> appDatabaseProvider;
    public final Provider<OrganizerApi> coreDataProvider;
    public final Provider<MediaRepository> mediaRepositoryProvider;
    public final Provider<WorkTrackerRepository> workTrackerRepositoryProvider;
    public final Provider<UserRepository> userRepositoryProvider;
    public final Provider<SyncStateRepository> syncStateRepositoryProvider;
    public final Provider<TaskUpdaterRepository> taskUpdaterRepositoryProvider;

    public SyncWorkerFactoryProvider(final Provider<AppDatabase> appDatabaseProvider, final Provider<OrganizerApi> coreDataProvider, final Provider<MediaRepository> mediaRepositoryProvider, final Provider<WorkTrackerRepository> workTrackerRepositoryProvider, final Provider<UserRepository> userRepositoryProvider, final Provider<SyncStateRepository> syncStateRepositoryProvider, final Provider<TaskUpdaterRepository> taskUpdaterRepositoryProvider) {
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
        // No provider's get is called here; the returned factory calls them for each worker it
        // creates.
        return new SyncWorkerFactory(appDatabaseProvider, coreDataProvider, mediaRepositoryProvider, workTrackerRepositoryProvider, userRepositoryProvider, syncStateRepositoryProvider, taskUpdaterRepositoryProvider);
    }

}
