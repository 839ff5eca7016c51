/*
 * Supplies DbPainTable objects by handing a DatabaseHelper to DatabaseModule.painTable. The stored
 * Provider delays fetching the helper until get() runs. The static method works with a helper the
 * caller already has. Both routes refuse null.
 */
package com.zalronor.android.common.database;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_PainTableFactory
    implements Factory<DbPainTable> {
  private final DatabaseModule module;

  private final Provider<DatabaseHelper> databaseHelperProvider;

  public DatabaseModule_PainTableFactory(
      DatabaseModule module, Provider<DatabaseHelper> databaseHelperProvider) {
    this.module = module;
    this.databaseHelperProvider = databaseHelperProvider;
  }

  /**
   * No caching takes place, so the helper is fetched and the module is called on every invocation.
   * A null table raises NullPointerException.
   */
  @Override
  public DbPainTable get() {
    return Preconditions.checkNotNull(
        module.painTable(databaseHelperProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static DatabaseModule_PainTableFactory create(
      DatabaseModule module, Provider<DatabaseHelper> databaseHelperProvider) {
    return new DatabaseModule_PainTableFactory(module, databaseHelperProvider);
  }

  public static DbPainTable painTable(DatabaseModule instance, DatabaseHelper databaseHelper) {
    return Preconditions.checkNotNull(
        instance.painTable(databaseHelper),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
