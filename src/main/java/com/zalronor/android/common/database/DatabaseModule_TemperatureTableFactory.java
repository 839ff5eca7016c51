/*
 * Supplies a DbSymptomaticDataTable to Dagger's object graph by calling
 * DatabaseModule.temperatureTable with a DatabaseHelper from an injected provider. get() fetches
 * the helper when it is called and hands it to the static temperatureTable, which throws a
 * NullPointerException if the module returns null.
 */
package com.zalronor.android.common.database;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("deprecation")
public final class DatabaseModule_TemperatureTableFactory implements Factory<DbSymptomaticDataTable> {
  private final DatabaseModule module;

  private final Provider<DatabaseHelper> databaseHelperProvider;

  public DatabaseModule_TemperatureTableFactory(
      DatabaseModule module, Provider<DatabaseHelper> databaseHelperProvider) {
    this.module = module;
    this.databaseHelperProvider = databaseHelperProvider;
  }

  @Override
  public DbSymptomaticDataTable get() {
    // Each get() asks the provider for a helper and calls the module again, because this factory
    // stores no table of its own.
    return temperatureTable(module, databaseHelperProvider.get());
  }

  public static DatabaseModule_TemperatureTableFactory create(
      DatabaseModule module, Provider<DatabaseHelper> databaseHelperProvider) {
    return new DatabaseModule_TemperatureTableFactory(module, databaseHelperProvider);
  }

  /**
   * Static so the table can be built without creating a factory, while keeping the same null check
   * as get().
   */
  public static DbSymptomaticDataTable temperatureTable(
      DatabaseModule instance, DatabaseHelper databaseHelper) {
    return Preconditions.checkNotNull(
        instance.temperatureTable(databaseHelper),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
