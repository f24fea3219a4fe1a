/*
 * Supplies one of two repository objects from get(), chosen by the kind fixed at construction.
 * Kind 0 builds a MenuRepository from an OrganizerApi and an AppDatabase; any other kind builds a
 * PollDataDependencies from an AppDatabase and a ChangesHistoryTrackerRepository. The two wrapped
 * providers are positional, so what each must return depends on kind.
 */
package com.quadatro.orgovik.features.main.data;

import com.quadatro.core.data.OrganizerApi;
import com.quadatro.core.data.db.AppDatabase;
import com.quadatro.core.global.data.ChangesHistoryTrackerRepository;
import com.quadatro.orgovik.features.polls.data.PollDataDependencies;
import javax.inject.Provider;

public final class RepositoryProvider implements Provider {
    public final int kind;
    public final Provider firstProvider;
    public final Provider secondProvider;

    public RepositoryProvider(Provider provider, Provider provider2, int kind) {
        this.kind = kind;
        this.firstProvider = provider;
        this.secondProvider = provider2;
    }

    @Override
    public Object get() {
        // Nothing is stored between calls, so each get() asks both providers again and builds a
        // new object.
        switch (this.kind) {
            case 0:
                OrganizerApi organizerApi = (OrganizerApi) this.firstProvider.get();
                AppDatabase appDatabase = (AppDatabase) this.secondProvider.get();
                return new MenuRepository(organizerApi, appDatabase);
            default:
                // Any kind other than 0, negatives included, lands here, where the first provider
                // must now yield an AppDatabase.
                AppDatabase appDatabase2 = (AppDatabase) this.firstProvider.get();
                ChangesHistoryTrackerRepository changesHistoryTrackerRepository = (ChangesHistoryTrackerRepository) this.secondProvider.get();
                return new PollDataDependencies(appDatabase2, changesHistoryTrackerRepository);
        }
    }
}
