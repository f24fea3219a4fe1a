/*
 * Injection provider that builds a SupRepository from the database, OrganizerApi and
 * change-history tracker. It takes each dependency from its own provider at the moment get() is
 * called, not when the provider is constructed.
 */
package com.quadatro.orgovik.features.supporters.data;

import com.quadatro.core.data.OrganizerApi;
import com.quadatro.core.data.db.AppDatabase;
import com.quadatro.core.global.data.ChangesHistoryTrackerRepository;
import javax.inject.Provider;

public final class SupRepositoryProvider implements Provider {
    public final Provider<AppDatabase> databaseProvider;
    public final Provider<OrganizerApi> dataSourceProvider;
    public final Provider<ChangesHistoryTrackerRepository> historyTrackerProvider;

    @Override
    public Object get() {
        // Each call creates a new repository. Nothing is cached here, so any sharing depends only
        // on the providers passed in.
        return new SupRepository(databaseProvider.get(), dataSourceProvider.get(), historyTrackerProvider.get());
    }

    public SupRepositoryProvider(Provider<AppDatabase> databaseProvider, Provider<OrganizerApi> dataSourceProvider, Provider<ChangesHistoryTrackerRepository> historyTrackerProvider) {
        this.databaseProvider = databaseProvider;
        this.dataSourceProvider = dataSourceProvider;
        this.historyTrackerProvider = historyTrackerProvider;
    }
}
