/*
 * Builds one of two objects from get(), chosen by the kind given at construction. Kind 0 assembles
 * a RequestsInterator from request-step, requests, locations and supporter repositories. Any other
 * kind assembles a UserRepository from the Application, AppDatabase, SharedPreferences and
 * ChangesHistoryTrackerRepository. The four wrapped providers are positional, and what each must
 * supply changes with kind. Each result is cast to the type its slot expects, so a wrongly wired
 * provider fails only when get() runs.
 */
package com.quadatro.orgovik.features.requests.domain;

import android.app.Application;
import android.content.SharedPreferences;

import com.quadatro.core.data.db.AppDatabase;
import com.quadatro.core.global.data.ChangesHistoryTrackerRepository;
import com.quadatro.orgovik.features.locations.data.LocationsRepository;
import com.quadatro.orgovik.features.requests.data.RequestStepRepository;
import com.quadatro.orgovik.features.requests.data.RequestsRepository;
import com.quadatro.orgovik.features.supporters.data.SupRepository;
import com.quadatro.orgovik.features.user.data.UserRepository;
import javax.inject.Provider;

public final class RequestsProviderFactory implements Provider {
    public final int kind;
    public final Provider firstProvider;
    public final Provider secondProvider;
    public final Provider thirdProvider;
    public final Provider fourthProvider;

    public RequestsProviderFactory(Provider provider, Provider provider2, Provider provider3, Provider provider4, int kind) {
        this.kind = kind;
        this.firstProvider = provider;
        this.secondProvider = provider2;
        this.thirdProvider = provider3;
        this.fourthProvider = provider4;
    }

    @Override
    public Object get() {
        // No instance is kept here; every get() calls all four providers and constructs a fresh
        // object.
        switch (this.kind) {
            case 0:
                RequestStepRepository requestStepRepository = (RequestStepRepository) this.firstProvider.get();
                RequestsRepository requestsRepository = (RequestsRepository) this.secondProvider.get();
                LocationsRepository locationsRepository = (LocationsRepository) this.thirdProvider.get();
                SupRepository supRepository = (SupRepository) this.fourthProvider.get();
                // The constructor argument order matches the first-to-fourth provider order.
                return new RequestsInterator(requestStepRepository, requestsRepository, locationsRepository, supRepository);
            default:
                // Any non-zero kind, including negatives, takes this branch, so the first provider
                // must then supply the Application.
                Application application = (Application) this.firstProvider.get();
                AppDatabase appDatabase = (AppDatabase) this.secondProvider.get();
                SharedPreferences sharedPreferences = (SharedPreferences) this.thirdProvider.get();
                ChangesHistoryTrackerRepository changesHistoryTrackerRepository = (ChangesHistoryTrackerRepository) this.fourthProvider.get();
                return new UserRepository(application, appDatabase, sharedPreferences, changesHistoryTrackerRepository);
        }
    }
}
