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

/**
 * Builds one of two interactors, chosen by variant. The six providers are used by position, so
 * what each field must supply depends on variant, not on its name.
 */
public final class AnalyticsInteractorProvider implements fi.a_2 {

    public final int variant;
    public final fi.a_2 baseProvider;
    public final fi.a_2 workTrackerProvider;
    public final fi.a_2 locationRepositoryProvider;
    public final fi.a_2 userRepositoryProvider;
    public final fi.a_2 dataRepositoryProvider;
    public final fi.a_2 geoPointRepositoryProvider;

    public AnalyticsInteractorProvider(
            fi.a_2 baseProvider,
            fi.a_2 workTrackerProvider,
            fi.a_2 locationRepositoryProvider,
            fi.a_2 userRepositoryProvider,
            fi.a_2 dataRepositoryProvider,
            fi.a_2 geoPointRepositoryProvider,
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

    /** The component hands its fields, typed as javax.inject.Provider. */
    public AnalyticsInteractorProvider(
            javax.inject.Provider baseProvider,
            javax.inject.Provider workTrackerProvider,
            javax.inject.Provider locationRepositoryProvider,
            javax.inject.Provider userRepositoryProvider,
            javax.inject.Provider dataRepositoryProvider,
            javax.inject.Provider geoPointRepositoryProvider,
            int variant
    ) {
        this((fi.a_2) baseProvider::get, (fi.a_2) workTrackerProvider::get, (fi.a_2) locationRepositoryProvider::get,
                (fi.a_2) userRepositoryProvider::get, (fi.a_2) dataRepositoryProvider::get, (fi.a_2) geoPointRepositoryProvider::get,
                variant);
    }

    @Override
    public Object get() {
        // Every call builds a new interactor from fresh get() results. Variant 0 builds
        // AnalyticsInteractor; any other value builds TaskLocationsInteractor with different
        // roles. For example, userRepositoryProvider must then yield a DataRepository and
        // geoPointRepositoryProvider a UserRepository. A provider returning another type throws
        // ClassCastException here.
        switch (variant) {
            case 0:
                return new AnalyticsInteractor(
                        (VoterRepository)baseProvider.get(),
                        (WorkTrackerRepository) workTrackerProvider.get(),
                        (LocationsLoader) locationRepositoryProvider.get(),
                        (UserRepository) userRepositoryProvider.get(),
                        (DataRepository) dataRepositoryProvider.get(),
                        (GeoPointRepository) geoPointRepositoryProvider.get()
                );
            default:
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
