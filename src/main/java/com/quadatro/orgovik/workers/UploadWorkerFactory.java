/*
 * Builds upload workers. The factory keeps six dependency providers: database, API, change-history
 * tracker, shared preferences, work tracker and task updater. On each createWorker call it
 * resolves all six and passes them, with the context and parameters, to a new UploadWorker. Unlike
 * the file-upload factory, it takes a task-updater repository and no media repository.
 */
package com.quadatro.orgovik.workers;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.quadatro.core.data.OrganizerApi;
import com.quadatro.core.data.db.AppDatabase;
import com.quadatro.core.global.data.ChangesHistoryTrackerRepository;
import com.quadatro.core.global.data.TaskUpdaterRepository;
import com.quadatro.orgovik.features.global.data.WorkTrackerRepository;

import javax.inject.Provider;

public final class UploadWorkerFactory implements WorkerFactory {

    /**
     * Providers are stored unresolved and read only in createWorker.
     */
    public final Provider<AppDatabase> appDatabaseProvider;
    public final Provider<OrganizerApi> coreDataProvider;
    public final Provider<ChangesHistoryTrackerRepository> changesHistoryTrackerRepositoryProvider;
    public final Provider<SharedPreferences> sharedPreferencesProvider;
    public final Provider<WorkTrackerRepository> workTrackerRepositoryProvider;
    public final Provider<TaskUpdaterRepository> taskUpdaterRepositoryProvider;

    public UploadWorkerFactory(final Provider<AppDatabase> appDatabaseProvider, final Provider<OrganizerApi> coreDataProvider, final Provider<ChangesHistoryTrackerRepository> changesHistoryTrackerRepositoryProvider, final Provider<SharedPreferences> sharedPreferencesProvider, final Provider<WorkTrackerRepository> workTrackerRepositoryProvider, final Provider<TaskUpdaterRepository> taskUpdaterRepositoryProvider) {
        this.appDatabaseProvider = appDatabaseProvider;
        this.coreDataProvider = coreDataProvider;
        this.changesHistoryTrackerRepositoryProvider = changesHistoryTrackerRepositoryProvider;
        this.sharedPreferencesProvider = sharedPreferencesProvider;
        this.workTrackerRepositoryProvider = workTrackerRepositoryProvider;
        this.taskUpdaterRepositoryProvider = taskUpdaterRepositoryProvider;
    }

    @Override
    public ListenableWorker createWorker(Context context, WorkerParameters workerParameters) {
        // Argument order must match the UploadWorker constructor: shared preferences comes fourth
        // here, after the change-history tracker, which differs from the file-upload factory's
        // order.
        return new UploadWorker(context, workerParameters, appDatabaseProvider.get(), coreDataProvider.get(), changesHistoryTrackerRepositoryProvider.get(), sharedPreferencesProvider.get(), workTrackerRepositoryProvider.get(), taskUpdaterRepositoryProvider.get());
    }

}
