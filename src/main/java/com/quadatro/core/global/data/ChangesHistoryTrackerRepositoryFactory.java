/*
 * Implements a javax.inject provider that builds a new ChangesHistoryTrackerRepository on each
 * get() call. The four dependencies are held as providers rather than as instances, so each is
 * resolved only when get() runs and not when the factory is constructed.
 */
package com.quadatro.core.global.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.quadatro.core.data.OrganizerApi;
import com.quadatro.core.data.db.AppDatabase;

public final class ChangesHistoryTrackerRepositoryFactory implements javax.inject.Provider {
  public final javax.inject.Provider<SharedPreferences> preferencesProvider;

  public final javax.inject.Provider<OrganizerApi> localDataSourceProvider;

  public final javax.inject.Provider<AppDatabase> databaseProvider;

  public final javax.inject.Provider<Context> contextProvider;

  public ChangesHistoryTrackerRepositoryFactory(
      javax.inject.Provider<SharedPreferences> preferencesProvider,
      javax.inject.Provider<OrganizerApi> localDataSourceProvider, javax.inject.Provider<AppDatabase> databaseProvider,
      javax.inject.Provider<Context> contextProvider) {
    this.preferencesProvider = preferencesProvider;
    this.localDataSourceProvider = localDataSourceProvider;
    this.databaseProvider = databaseProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public Object get() {
    // Dependencies are resolved in constructor-parameter order, and the raw Provider type means
    // callers receive Object and must cast it.
    return new ChangesHistoryTrackerRepository(preferencesProvider.get(), localDataSourceProvider.get(), databaseProvider.get(), contextProvider.get());
  }
}
