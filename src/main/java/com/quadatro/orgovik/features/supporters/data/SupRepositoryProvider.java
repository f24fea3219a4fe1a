package com.quadatro.orgovik.features.supporters.data;

import com.quadatro.core.data.OrganizerApi;
import com.quadatro.core.data.db.AppDatabase;
import com.quadatro.core.global.data.ChangesHistoryTrackerRepository;

/**
 * Builds a new SupRepository on every get call. The three dependencies are taken from their
 * providers at that moment rather than stored.
 */
public final class SupRepositoryProvider implements fi.a_2 {
    public final fi.a_2<AppDatabase> databaseProvider;
    public final fi.a_2<OrganizerApi> dataSourceProvider;
    public final fi.a_2<ChangesHistoryTrackerRepository> historyTrackerProvider;

    @Override
    public Object get() {
        return new SupRepository(databaseProvider.get(), dataSourceProvider.get(), historyTrackerProvider.get());
    }

    public SupRepositoryProvider(fi.a_2<AppDatabase> databaseProvider, fi.a_2<OrganizerApi> dataSourceProvider, fi.a_2<ChangesHistoryTrackerRepository> historyTrackerProvider) {
        this.databaseProvider = databaseProvider;
        this.dataSourceProvider = dataSourceProvider;
        this.historyTrackerProvider = historyTrackerProvider;
    }
}
