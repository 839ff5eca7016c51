/*
 * Produces DbSleepTable objects through DatabaseModule.sleepTable using a DatabaseHelper. The
 * instance route defers fetching the helper to get() through a Provider. The static route takes
 * the helper from the caller. Both routes reject null.
 */
package com.zalronor.android.common.database;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_SleepTableFactory
    implements Factory<DbSleepTable> {
  private final DatabaseModule module;

  private final Provider<DatabaseHelper> databaseHelperProvider;

  public DatabaseModule_SleepTableFactory(
      DatabaseModule module, Provider<DatabaseHelper> databaseHelperProvider) {
    this.module = module;
    this.databaseHelperProvider = databaseHelperProvider;
  }

  /**
   * Nothing is stored between calls, so each call fetches a helper and asks the module again. A
   * null result raises NullPointerException.
   */
  @Override
  public DbSleepTable get() {
    return Preconditions.checkNotNull(
        module.sleepTable(databaseHelperProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static DatabaseModule_SleepTableFactory create(
      DatabaseModule module, Provider<DatabaseHelper> databaseHelperProvider) {
    return new DatabaseModule_SleepTableFactory(module, databaseHelperProvider);
  }

  public static DbSleepTable sleepTable(DatabaseModule instance, DatabaseHelper databaseHelper) {
    return Preconditions.checkNotNull(
        instance.sleepTable(databaseHelper),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
