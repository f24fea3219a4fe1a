package com.quadatro.core.global.data;

import android.content.SharedPreferences;

import calendar.EventDateStore;

import com.quadatro.core.data.db.AppDatabase;

/**
 * Builds the repository selected by {@code id}: 0 gives a {@link SyncStateRepository},
 * any other value an {@link EventDateStore}.
 */
public final class RepositoryFactory implements javax.inject.Provider {
  public final int id;

  public final javax.inject.Provider provider;

  public RepositoryFactory(javax.inject.Provider provider, int id) {
    this.id = id;
    this.provider = provider;
  }

  @Override
  public Object get() {
    // Only 0 is matched; any other id, negative included, takes the default branch, so that
    // provider must yield an AppDatabase or the cast throws ClassCastException.
    switch (id) {
      case 0: {
        SharedPreferences pref = (SharedPreferences) provider.get();
        return new SyncStateRepository(pref);
      }
      default: {
        AppDatabase database = (AppDatabase) provider.get();
        return new EventDateStore(database);
      }
    }
  }
}
