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

import fi.a_2;

/**
 * Creates UploadWorker instances. Its six providers are stored as given and read only when a
 * worker is requested.
 */
public final class UploadWorkerFactory implements WorkerFactory {

    public final a_2<AppDatabase> appDatabaseProvider;
    public final a_2<OrganizerApi> coreDataProvider;
    public final a_2<ChangesHistoryTrackerRepository> changesHistoryTrackerRepositoryProvider;
    public final a_2<SharedPreferences> sharedPreferencesProvider;
    public final a_2<WorkTrackerRepository> workTrackerRepositoryProvider;
    public final a_2<TaskUpdaterRepository> taskUpdaterRepositoryProvider;

    public UploadWorkerFactory(final a_2<AppDatabase> appDatabaseProvider, final a_2<OrganizerApi> coreDataProvider, final a_2<ChangesHistoryTrackerRepository> changesHistoryTrackerRepositoryProvider, final a_2<SharedPreferences> sharedPreferencesProvider, final a_2<WorkTrackerRepository> workTrackerRepositoryProvider, final a_2<TaskUpdaterRepository> taskUpdaterRepositoryProvider) {
        this.appDatabaseProvider = appDatabaseProvider;
        this.coreDataProvider = coreDataProvider;
        this.changesHistoryTrackerRepositoryProvider = changesHistoryTrackerRepositoryProvider;
        this.sharedPreferencesProvider = sharedPreferencesProvider;
        this.workTrackerRepositoryProvider = workTrackerRepositoryProvider;
        this.taskUpdaterRepositoryProvider = taskUpdaterRepositoryProvider;
    }

    @Override
    public ListenableWorker createWorker(Context context, WorkerParameters workerParameters) {
        // Each call fetches fresh values from all six providers, so workers never share values
        // cached by this factory.
        return new UploadWorker(context, workerParameters, appDatabaseProvider.get(), coreDataProvider.get(), changesHistoryTrackerRepositoryProvider.get(), sharedPreferencesProvider.get(), workTrackerRepositoryProvider.get(), taskUpdaterRepositoryProvider.get());
    }

}
