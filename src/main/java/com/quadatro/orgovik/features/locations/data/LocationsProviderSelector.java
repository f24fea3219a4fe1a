/*
 * Injection provider that builds a new object on each get. It makes a GeoCategoryFetcher from a
 * LocationsDataSource when kind is 0, and a PollsInteractor from a PollDataStore for any other
 * kind.
 */
package com.quadatro.orgovik.features.locations.data;

import com.quadatro.orgovik.features.polls.data.PollDataStore;

import javax.inject.Provider;

import polls.PollsInteractor;

public final class LocationsProviderSelector implements Provider {


    public final Provider provider;
    public final int kind;

    /**
     * The provider must yield the type that the kind expects, or the cast in get throws.
     */
    public LocationsProviderSelector(Provider provider, int i) {
        this.kind = i;
        this.provider = provider;
    }

    @Override
    public Object get() {
        switch (kind) {
            case 0:
                return new GeoCategoryFetcher((LocationsDataSource) provider.get());
            default:
                return new PollsInteractor((PollDataStore) this.provider.get());
        }
    }
}
