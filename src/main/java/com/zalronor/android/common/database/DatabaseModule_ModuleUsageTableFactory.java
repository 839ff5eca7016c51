/*
 * Produces DbModuleUsageTable objects through DatabaseModule.moduleUsageTable, which needs a
 * DatabaseHelper. get() resolves that helper from a Provider only when it is called. The static
 * moduleUsageTable takes the helper as an argument. Both paths fail loudly if the module returns
 * null.
 */
package com.zalronor.android.common.database;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ModuleUsageTableFactory
    implements Factory<DbModuleUsageTable> {
  private final DatabaseModule module;

  private final Provider<DatabaseHelper> databaseHelperProvider;

  public DatabaseModule_ModuleUsageTableFactory(
      DatabaseModule module, Provider<DatabaseHelper> databaseHelperProvider) {
    this.module = module;
    this.databaseHelperProvider = databaseHelperProvider;
  }

  /**
   * Nothing is memoised, so every call means one Provider lookup and one module call. A null table
   * throws NullPointerException.
   */
  @Override
  public DbModuleUsageTable get() {
    return Preconditions.checkNotNull(
        module.moduleUsageTable(databaseHelperProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static DatabaseModule_ModuleUsageTableFactory create(
      DatabaseModule module, Provider<DatabaseHelper> databaseHelperProvider) {
    return new DatabaseModule_ModuleUsageTableFactory(module, databaseHelperProvider);
  }

  public static DbModuleUsageTable moduleUsageTable(
      DatabaseModule instance, DatabaseHelper databaseHelper) {
    return Preconditions.checkNotNull(
        instance.moduleUsageTable(databaseHelper),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
