package com.zalronor.android.common.database;

import com.zalronor.android.zalronor_user.UserData;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Observer;

/**
 * A Dagger Factory for DbUserTable that holds providers for the database helper and the
 * protected-features observer. Each call to get asks both providers for a value and builds a new
 * DbUserTable, while newInstance builds one from values passed directly.
 */
public final class DbUserTable_Factory implements Factory<DbUserTable> {
  private final Provider<DatabaseHelper> databaseHelperProvider;
  private final Provider<Observer<UserData>> protectedFeaturesUpdatesProvider;

  public DbUserTable_Factory(Provider<DatabaseHelper> databaseHelperProvider, Provider<Observer<UserData>> protectedFeaturesUpdatesProvider) {
    this.databaseHelperProvider = databaseHelperProvider;
    this.protectedFeaturesUpdatesProvider = protectedFeaturesUpdatesProvider;
  }

  @Override
  public DbUserTable get() {
    // Every call builds a new table object; whether the dependencies are shared depends on the
    // providers.
    return new DbUserTable(databaseHelperProvider.get(), protectedFeaturesUpdatesProvider.get());
  }

  /**
   * Only stores the providers; no dependency is resolved until get is called.
   */
  public static DbUserTable_Factory create(Provider<DatabaseHelper> databaseHelperProvider, Provider<Observer<UserData>> protectedFeaturesUpdatesProvider) {
    return new DbUserTable_Factory(databaseHelperProvider, protectedFeaturesUpdatesProvider);
  }

  public static DbUserTable newInstance(DatabaseHelper databaseHelper, Observer<UserData> protectedFeaturesUpdates) {
    return new DbUserTable(databaseHelper, protectedFeaturesUpdates);
  }
}
