/*
 * Builds the app's core object graph and serves it through getters. The constructor chains nine
 * providers, and each wraps a delegate made from the CoreModule or from providers created earlier.
 * Every provider then passes through DoubleCheck.provider, so the first get() on a field builds
 * its object and later calls return that same object. The application, context, Retrofit, API,
 * database and SharedPreferences come first, and the change tracker, sync state and task updater
 * repositories are built on top of them. Every getter only calls get() on its field, so each
 * object is created on its first request.
 */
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
import javax.inject.Provider;
import modules.ModuleProvider;
import storage.StorageProvider;

import retrofit2.Retrofit;

public final class CoreComponentImpl extends ChangesHistoryDatabase {
    /**
     * Public provider fields, each assigned once in the constructor. The getters below read them,
     * and later delegates receive them as dependencies.
     */
    public Provider<Application> applicationProvider;
    public Provider<Context> contextProvider;
    public Provider<Retrofit> retrofitProvider;
    public Provider<OrganizerApi> dataRepositoryProvider;
    public Provider<AppDatabase> databaseProvider;
    public Provider<SharedPreferences> sharedPreferencesProvider;
    public Provider<ChangesHistoryTrackerRepository> changesHistoryTrackerRepositoryProvider;
    public Provider<SyncStateRepository> syncStateRepositoryProvider;
    public Provider<TaskUpdaterRepository> taskUpdaterRepositoryProvider;

    /**
     * The block order matters because each delegate receives a field's value when it is
     * constructed. contextProvider must be assigned before RetrofitProvider and
     * DatabaseRepositoryProvider are created, and the API, database and preferences fields must be
     * assigned before the repository factories. Moving a block up would hand its delegate a null
     * provider.
     */
    public CoreComponentImpl(CoreModule coreModuleInstance, CoreComponentBuilder builderInstance) {
        // Every provider is wrapped once so that it hands out a single cached instance.
        Provider applicationProviderDelegate = new com.quadatro.core.DI.SwitchingProvider(coreModuleInstance, 0);
        applicationProviderDelegate = DoubleCheck.provider(applicationProviderDelegate);
        applicationProvider = applicationProviderDelegate;

        Provider contextProviderDelegate = new ModuleProvider(coreModuleInstance, 4);
        contextProviderDelegate = DoubleCheck.provider(contextProviderDelegate);
        contextProvider = contextProviderDelegate;

        Provider retrofitProviderDelegate = new RetrofitProvider(coreModuleInstance, contextProvider);
        retrofitProviderDelegate = DoubleCheck.provider(retrofitProviderDelegate);
        retrofitProvider = retrofitProviderDelegate;

        // ApiServiceProvider gets the cached Retrofit provider, so the API is built from the one
        // Retrofit instance the component holds.
        Provider dataRepositoryProviderDelegate = new ApiServiceProvider(coreModuleInstance, retrofitProvider);
        dataRepositoryProviderDelegate = DoubleCheck.provider(dataRepositoryProviderDelegate);
        dataRepositoryProvider = dataRepositoryProviderDelegate;

        Provider databaseProviderDelegate = new DatabaseRepositoryProvider(coreModuleInstance, contextProvider);
        databaseProviderDelegate = DoubleCheck.provider(databaseProviderDelegate);
        databaseProvider = databaseProviderDelegate;

        Provider sharedPreferencesProviderDelegate = new StorageProvider(coreModuleInstance, 4);
        sharedPreferencesProviderDelegate = DoubleCheck.provider(sharedPreferencesProviderDelegate);
        sharedPreferencesProvider = sharedPreferencesProviderDelegate;

        // All four arguments are the DoubleCheck-wrapped fields, so the tracker is given the same
        // SharedPreferences, API and database providers that the getters read.
        Provider changesHistoryTrackerRepositoryProviderDelegate = new ChangesHistoryTrackerRepositoryFactory(
                sharedPreferencesProvider,
                dataRepositoryProvider,
                databaseProvider,
                contextProvider);
        changesHistoryTrackerRepositoryProviderDelegate = DoubleCheck.provider(changesHistoryTrackerRepositoryProviderDelegate);
        changesHistoryTrackerRepositoryProvider = changesHistoryTrackerRepositoryProviderDelegate;

        Provider syncStateRepositoryProviderDelegate = new RepositoryFactory(sharedPreferencesProvider, 0);
        syncStateRepositoryProviderDelegate = DoubleCheck.provider(syncStateRepositoryProviderDelegate);
        syncStateRepositoryProvider = syncStateRepositoryProviderDelegate;

        // With switchId 1, SwitchingRepositoryProvider casts its first, second and third delegates
        // to SharedPreferences, AppDatabase and OrganizerApi. The arguments here must therefore
        // stay in the order preferences, database, API, or get() fails on a cast.
        Provider taskUpdaterRepositoryProviderDelegate = new SwitchingRepositoryProvider(
                sharedPreferencesProvider,
                databaseProvider,
                dataRepositoryProvider,
                1);
        taskUpdaterRepositoryProviderDelegate = DoubleCheck.provider(taskUpdaterRepositoryProviderDelegate);
        taskUpdaterRepositoryProvider = taskUpdaterRepositoryProviderDelegate;
    }

    /**
     * Each getter returns the cached instance from its field, so two calls to getAppRepository()
     * yield the same OrganizerApi object.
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
