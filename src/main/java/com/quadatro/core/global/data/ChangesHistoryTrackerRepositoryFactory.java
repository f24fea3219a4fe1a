package com.quadatro.core.global.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.quadatro.core.data.OrganizerApi;
import com.quadatro.core.data.db.AppDatabase;

/**
 * Each get() asks every provider again and builds a new repository; this class keeps no instance
 * of its own.
 */
public final class ChangesHistoryTrackerRepositoryFactory implements fi.a_2 {
  public final fi.a_2<SharedPreferences> preferencesProvider;

  public final fi.a_2<OrganizerApi> localDataSourceProvider;

  public final fi.a_2<AppDatabase> databaseProvider;

  public final fi.a_2<Context> contextProvider;

  public ChangesHistoryTrackerRepositoryFactory(
      fi.a_2<SharedPreferences> preferencesProvider,
      fi.a_2<OrganizerApi> localDataSourceProvider, fi.a_2<AppDatabase> databaseProvider,
      fi.a_2<Context> contextProvider) {
    this.preferencesProvider = preferencesProvider;
    this.localDataSourceProvider = localDataSourceProvider;
    this.databaseProvider = databaseProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public Object get() {
    // Arguments must stay in constructor order: preferences, OrganizerApi, database, context.
    return new ChangesHistoryTrackerRepository(preferencesProvider.get(), localDataSourceProvider.get(), databaseProvider.get(), contextProvider.get());
  }
}
