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

/**
 * Kind 0 expects RequestStepRepository, RequestsRepository, LocationsRepository, SupRepository, in
 * that order. Any other kind expects Application, AppDatabase, SharedPreferences,
 * ChangesHistoryTrackerRepository. Providers given in a different order fail with
 * ClassCastException on get(), not at construction.
 */
public final class RequestsProviderFactory implements fi.a_2 {
    public final int kind;
    public final fi.a_2 firstProvider;
    public final fi.a_2 secondProvider;
    public final fi.a_2 thirdProvider;
    public final fi.a_2 fourthProvider;

    public RequestsProviderFactory(fi.a_2 provider, fi.a_2 provider2, fi.a_2 provider3, fi.a_2 provider4, int kind) {
        this.kind = kind;
        this.firstProvider = provider;
        this.secondProvider = provider2;
        this.thirdProvider = provider3;
        this.fourthProvider = provider4;
    }

    /** The same factory over plain javax.inject providers (App hands the component's providers). */
    public RequestsProviderFactory(javax.inject.Provider provider, javax.inject.Provider provider2, javax.inject.Provider provider3, javax.inject.Provider provider4, int kind) {
        this((fi.a_2) provider::get, (fi.a_2) provider2::get, (fi.a_2) provider3::get, (fi.a_2) provider4::get, kind);
    }

    @Override
    public Object get() {
        // Every call to get() builds a new object. Any reuse has to come from the wrapped
        // providers.
        switch (this.kind) {
            case 0:
                RequestStepRepository requestStepRepository = (RequestStepRepository) this.firstProvider.get();
                RequestsRepository requestsRepository = (RequestsRepository) this.secondProvider.get();
                LocationsRepository locationsRepository = (LocationsRepository) this.thirdProvider.get();
                SupRepository supRepository = (SupRepository) this.fourthProvider.get();
                return new RequestsInterator(requestStepRepository, requestsRepository, locationsRepository, supRepository);
            // Any kind other than 0 builds a UserRepository.
            default:
                Application application = (Application) this.firstProvider.get();
                AppDatabase appDatabase = (AppDatabase) this.secondProvider.get();
                SharedPreferences sharedPreferences = (SharedPreferences) this.thirdProvider.get();
                ChangesHistoryTrackerRepository changesHistoryTrackerRepository = (ChangesHistoryTrackerRepository) this.fourthProvider.get();
                return new UserRepository(application, appDatabase, sharedPreferences, changesHistoryTrackerRepository);
        }
    }
}
