package com.quadatro.core.DI;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.quadatro.core.data.OrganizerApi;
import com.quadatro.core.data.SwitchingRepositoryProvider;
import com.quadatro.core.data.db.AppDatabase;
import com.quadatro.core.global.data.ChangesHistoryTrackerRepository;
import com.quadatro.core.global.data.ChangesHistoryTrackerRepositoryFactory;
import com.quadatro.core.global.data.RepositoryFactory;
import com.quadatro.core.global.data.SyncStateRepository;
import com.quadatro.core.global.data.TaskUpdaterRepository;
import com.quadatro.orgovik.features.locations.data.RetrofitProvider;

import app.data.requests.ChangesHistoryDatabase;
import dagger.internal.DoubleCheck;
import modules.ModuleProvider;
import storage.StorageProvider;

import retrofit2.Retrofit;

/**
 * Each dependency is held in its own field, and every getter returns that field's get().
 */
public final class CoreComponentImpl extends ChangesHistoryDatabase {
    public fi.a_2<Application> applicationProvider;
    public fi.a_2<Context> contextProvider;
    public fi.a_2<Retrofit> retrofitProvider;
    public fi.a_2<OrganizerApi> dataRepositoryProvider;
    public fi.a_2<AppDatabase> databaseProvider;
    public fi.a_2<SharedPreferences> sharedPreferencesProvider;
    public fi.a_2<ChangesHistoryTrackerRepository> changesHistoryTrackerRepositoryProvider;
    public fi.a_2<SyncStateRepository> syncStateRepositoryProvider;
    public fi.a_2<TaskUpdaterRepository> taskUpdaterRepositoryProvider;

    /**
     * Order matters: later delegates take earlier fields, so moving a block above the fields it
     * reads would pass null. Nothing is built here; DoubleCheck creates each value on its first
     * get().
     */
    public CoreComponentImpl(CoreModule coreModuleInstance, CoreComponentBuilder builderInstance) {
        // Every provider is wrapped once so that it hands out a single cached instance.
        fi.a_2 applicationProviderDelegate = new com.quadatro.core.DI.SwitchingProvider(coreModuleInstance, 0);
        Object uninitialized = DoubleCheck.c;
        // Skips wrapping a delegate that is already a DoubleCheck, so no value is cached twice.
        if (!(applicationProviderDelegate instanceof DoubleCheck)) {
            applicationProviderDelegate = new DoubleCheck(applicationProviderDelegate);
        }
        applicationProvider = applicationProviderDelegate;

        fi.a_2 contextProviderDelegate = new ModuleProvider(coreModuleInstance, 4);
        if (!(contextProviderDelegate instanceof DoubleCheck)) {
            contextProviderDelegate = new DoubleCheck(contextProviderDelegate);
        }
        contextProvider = contextProviderDelegate;

        // Needs contextProvider, so it must follow the context block.
        fi.a_2 retrofitProviderDelegate = new RetrofitProvider(coreModuleInstance, contextProvider);
        if (!(retrofitProviderDelegate instanceof DoubleCheck)) {
            retrofitProviderDelegate = new DoubleCheck(retrofitProviderDelegate);
        }
        retrofitProvider = retrofitProviderDelegate;

        // Needs retrofitProvider; the OrganizerApi therefore shares the one cached Retrofit.
        fi.a_2 dataRepositoryProviderDelegate = new OrganizerApiProvider(coreModuleInstance, retrofitProvider);
        if (!(dataRepositoryProviderDelegate instanceof DoubleCheck)) {
            dataRepositoryProviderDelegate = new DoubleCheck(dataRepositoryProviderDelegate);
        }
        dataRepositoryProvider = dataRepositoryProviderDelegate;

        // Needs contextProvider but not Retrofit, so opening the database never builds the network
        // stack.
        fi.a_2 databaseProviderDelegate = new AppDatabaseProvider(coreModuleInstance, contextProvider);
        if (!(databaseProviderDelegate instanceof DoubleCheck)) {
            databaseProviderDelegate = new DoubleCheck(databaseProviderDelegate);
        }
        databaseProvider = databaseProviderDelegate;

        fi.a_2 sharedPreferencesProviderDelegate = new StorageProvider(coreModuleInstance, 4);
        if (!(sharedPreferencesProviderDelegate instanceof DoubleCheck)) {
            sharedPreferencesProviderDelegate = new DoubleCheck(sharedPreferencesProviderDelegate);
        }
        sharedPreferencesProvider = sharedPreferencesProviderDelegate;

        // Takes four fields at once: shared preferences, OrganizerApi, database and context must
        // all be assigned before this line.
        fi.a_2 changesHistoryTrackerRepositoryProviderDelegate = new ChangesHistoryTrackerRepositoryFactory(
                sharedPreferencesProvider,
                dataRepositoryProvider,
                databaseProvider,
                contextProvider);
        if (!(changesHistoryTrackerRepositoryProviderDelegate instanceof DoubleCheck)) {
            changesHistoryTrackerRepositoryProviderDelegate = new DoubleCheck(changesHistoryTrackerRepositoryProviderDelegate);
        }
        changesHistoryTrackerRepositoryProvider = changesHistoryTrackerRepositoryProviderDelegate;

        // Shares the same cached SharedPreferences instance as the change-history and task-updater
        // repositories.
        fi.a_2 syncStateRepositoryProviderDelegate = new RepositoryFactory(sharedPreferencesProvider, 0);
        if (!(syncStateRepositoryProviderDelegate instanceof DoubleCheck)) {
            syncStateRepositoryProviderDelegate = new DoubleCheck(syncStateRepositoryProviderDelegate);
        }
        syncStateRepositoryProvider = syncStateRepositoryProviderDelegate;

        // Switch id 1 makes get() cast the delegates as SharedPreferences, AppDatabase,
        // OrganizerApi, so the argument order must match that branch exactly.
        fi.a_2 taskUpdaterRepositoryProviderDelegate = new SwitchingRepositoryProvider(
                sharedPreferencesProvider,
                databaseProvider,
                dataRepositoryProvider,
                1);
        if (!(taskUpdaterRepositoryProviderDelegate instanceof DoubleCheck)) {
            taskUpdaterRepositoryProviderDelegate = new DoubleCheck(taskUpdaterRepositoryProviderDelegate);
        }
        taskUpdaterRepositoryProvider = taskUpdaterRepositoryProviderDelegate;
    }

    /**
     * A first call builds the whole chain: OrganizerApi, then Retrofit, then context.
     */
    @Override
    public OrganizerApi getAppRepository() {
        return dataRepositoryProvider.get();
    }

    @Override
    public Application getApplication() {
        return applicationProvider.get();
    }

    @Override
    public ChangesHistoryTrackerRepository getChangesHistoryTrackerRepository() {
        return changesHistoryTrackerRepositoryProvider.get();
    }

    @Override
    public AppDatabase getAppDatabase() {
        return databaseProvider.get();
    }

    @Override
    public SharedPreferences getSharedPreferences() {
        return sharedPreferencesProvider.get();
    }

    @Override
    public SyncStateRepository getSyncStateRepository() {
        return syncStateRepositoryProvider.get();
    }

    @Override
    public TaskUpdaterRepository getTaskUpdaterRepository() {
        return taskUpdaterRepositoryProvider.get();
    }
}
