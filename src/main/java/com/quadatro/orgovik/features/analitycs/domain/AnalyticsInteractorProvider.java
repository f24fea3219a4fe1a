/*
 * An injection provider that builds one of two interactors on each get(), chosen by variant: 0
 * builds an AnalyticsInteractor and any other value builds a TaskLocationsInteractor. The six
 * providers are kept in fixed slots, and each slot is cast to a different type depending on the
 * variant. The field names therefore describe slot positions only loosely, and the casts in get()
 * decide what each slot must supply. Every get() call asks all six providers for a value.
 */
package com.quadatro.orgovik.features.analitycs.domain;

import com.quadatro.core.data.DataRepository;
import com.quadatro.orgovik.features.global.data.WorkTrackerRepository;
import com.quadatro.orgovik.features.locations.data.GeoCategoryFetcher;
import com.quadatro.orgovik.features.locations.data.LocationsLoader;
import com.quadatro.orgovik.features.locations.domain.TaskLocationsInteractor;
import com.quadatro.orgovik.features.organizations.data.OrganizationCacheManager;
import com.quadatro.orgovik.features.territories.data.GeoPointRepository;
import com.quadatro.orgovik.features.user.data.UserRepository;

import app.calendar.mapping.VoterRepository;
import javax.inject.Provider;

public final class AnalyticsInteractorProvider implements Provider {

    /**
     * Chooses the product in get(); 0 and every other value are the only two cases.
     */
    public final int variant;
    public final Provider baseProvider;
    public final Provider workTrackerProvider;
    public final Provider locationRepositoryProvider;
    public final Provider userRepositoryProvider;
    public final Provider dataRepositoryProvider;
    public final Provider geoPointRepositoryProvider;

    /**
     * The argument order must line up with the casts for the chosen variant. A provider that
     * supplies the wrong type fails with ClassCastException only when get() runs.
     */
    public AnalyticsInteractorProvider(
            Provider baseProvider,
            Provider workTrackerProvider,
            Provider locationRepositoryProvider,
            Provider userRepositoryProvider,
            Provider dataRepositoryProvider,
            Provider geoPointRepositoryProvider,
            int variant
    ) {
        this.variant = variant;
        this.baseProvider = baseProvider;
        this.workTrackerProvider = workTrackerProvider;
        this.locationRepositoryProvider = locationRepositoryProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.dataRepositoryProvider = dataRepositoryProvider;
        this.geoPointRepositoryProvider = geoPointRepositoryProvider;
    }

    @Override
    public Object get() {
        switch (variant) {
            case 0:
                // For variant 0 the slots supply, in order, VoterRepository,
                // WorkTrackerRepository, LocationsLoader, UserRepository, DataRepository and
                // GeoPointRepository.
                return new AnalyticsInteractor(
                        (VoterRepository)baseProvider.get(),
                        (WorkTrackerRepository) workTrackerProvider.get(),
                        (LocationsLoader) locationRepositoryProvider.get(),
                        (UserRepository) userRepositoryProvider.get(),
                        (DataRepository) dataRepositoryProvider.get(),
                        (GeoPointRepository) geoPointRepositoryProvider.get()
                );
            default:
                // Any other variant uses the same slots differently: base gives LocationsLoader,
                // workTracker gives GeoCategoryFetcher, locationRepository gives
                // OrganizationCacheManager, userRepository gives DataRepository, dataRepository
                // gives GeoPointRepository and geoPoint gives UserRepository.
                return new TaskLocationsInteractor(
                        (LocationsLoader)baseProvider.get(),
                        (GeoCategoryFetcher) workTrackerProvider.get(),
                        (OrganizationCacheManager) locationRepositoryProvider.get(),
                        (DataRepository) userRepositoryProvider.get(),
                        (GeoPointRepository) dataRepositoryProvider.get(),
                        (UserRepository) geoPointRepositoryProvider.get()
                );
        }
    }
}
