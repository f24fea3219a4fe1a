/*
 * Dependency-injection provider whose get builds one of six objects chosen by kind. It takes its
 * inputs from two held providers, or from a core module and a context provider. No result is
 * cached, so each get call builds a new instance and asks the inner providers again.
 */
package com.quadatro.orgovik.features.locations.data;

import android.content.Context;

import com.quadatro.core.DI.CoreModule;
import com.quadatro.core.data.OrganizerApi;
import com.quadatro.core.data.db.AppDatabase;
import com.quadatro.core.global.data.ChangesHistoryTrackerRepository;
import com.quadatro.orgovik.features.polls.data.PollDataStore;
import com.quadatro.orgovik.features.requests.data.RequestsRepository;
import com.quadatro.orgovik.features.user.data.UserRepository;
import com.quadatro.orgovik.workers.TaskUpdaterWorkerFactory;

import javax.inject.Provider;

import retrofit2.Retrofit;

import app.location.search.Repositories;

import strings.StringDecoder;

public final class LocationsModuleProvider implements Provider {

    /**
     * Supplies the database for kinds 0 to 2, the user repository for kind 3 and the context for
     * the core-module path, and it is handed over whole for kind 4.
     */
    public final Provider firstProvider;
    /**
     * Holds a Provider when the instance is built with a kind, or the CoreModule when the
     * two-argument constructor builds it, so the cast applied to it depends on kind.
     */
    public final Object secondProvider;
    public final int kind;
    /**
     * Fixes kind at 5, which leads get into the default branch.
     */
    public LocationsModuleProvider(CoreModule coreModule, Provider provider) {
        this.kind = 5;
        this.secondProvider = coreModule;
        this.firstProvider = provider;
    }

    public LocationsModuleProvider(Provider provider, Provider provider2, int i) {
        this.kind = i;
        this.firstProvider = provider;
        this.secondProvider = provider2;
    }

    @Override
    public Object get() {

        // Any kind outside 0 to 4 falls to the default branch, which casts secondProvider to
        // CoreModule. Only the two-argument constructor stores one there, so a three-argument
        // instance given such a kind would throw ClassCastException.
        switch (kind) {
            case 0:
                return new LocationsDataSource((AppDatabase) this.firstProvider.get(), (OrganizerApi) ((Provider) this.secondProvider).get());
            case 1:
                return new PollDataStore((AppDatabase) this.firstProvider.get(), (ChangesHistoryTrackerRepository) ((Provider) this.secondProvider).get());
            case 2:
                return new RequestsRepository((AppDatabase) this.firstProvider.get(), (OrganizerApi) ((Provider) this.secondProvider).get());
            case 3:
                return new Repositories((UserRepository) this.firstProvider.get(), (LocationsRepository) ((Provider) this.secondProvider).get());
            case 4:
                // Passes the providers themselves instead of their values, so the factory can
                // resolve them later.
                return new TaskUpdaterWorkerFactory(this.firstProvider, (Provider) this.secondProvider);
            default:
                Retrofit retrofit = ((CoreModule) this.secondProvider).provideRetrofitInterface((Context) this.firstProvider.get());
                StringDecoder.decode(-332265940249551L);
                return retrofit;
        }
    }
}
