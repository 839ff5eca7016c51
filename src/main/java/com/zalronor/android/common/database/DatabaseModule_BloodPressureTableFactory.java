/*
 * Wraps DatabaseModule.bloodPressureTable so that Dagger can obtain DbBloodPressureTable objects.
 * The factory stores the module and a DatabaseHelper Provider, and get() joins them on demand. The
 * static method offers the same call for a helper that has already been resolved. A null result
 * stops at checkNotNull in both routes.
 */
package com.zalronor.android.common.database;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_BloodPressureTableFactory
    implements Factory<DbBloodPressureTable> {
  private final DatabaseModule module;

  private final Provider<DatabaseHelper> databaseHelperProvider;

  public DatabaseModule_BloodPressureTableFactory(
      DatabaseModule module, Provider<DatabaseHelper> databaseHelperProvider) {
    this.module = module;
    this.databaseHelperProvider = databaseHelperProvider;
  }

  /**
   * Each call asks the Provider for a helper and runs the module method once more, with no
   * caching. A null result raises NullPointerException.
   */
  @Override
  public DbBloodPressureTable get() {
    return Preconditions.checkNotNull(
        module.bloodPressureTable(databaseHelperProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static DatabaseModule_BloodPressureTableFactory create(
      DatabaseModule module, Provider<DatabaseHelper> databaseHelperProvider) {
    return new DatabaseModule_BloodPressureTableFactory(module, databaseHelperProvider);
  }

  public static DbBloodPressureTable bloodPressureTable(
      DatabaseModule instance, DatabaseHelper databaseHelper) {
    return Preconditions.checkNotNull(
        instance.bloodPressureTable(databaseHelper),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
