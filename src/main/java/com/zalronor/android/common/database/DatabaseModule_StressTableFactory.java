/*
 * Supplies DbStressTable objects by handing a DatabaseHelper to DatabaseModule.stressTable. The
 * factory keeps the module and a helper Provider, and get() resolves the helper only when it is
 * called. The static method skips the Provider. Both paths refuse a null return.
 */
package com.zalronor.android.common.database;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_StressTableFactory
    implements Factory<DbStressTable> {
  private final DatabaseModule module;

  private final Provider<DatabaseHelper> databaseHelperProvider;

  public DatabaseModule_StressTableFactory(
      DatabaseModule module, Provider<DatabaseHelper> databaseHelperProvider) {
    this.module = module;
    this.databaseHelperProvider = databaseHelperProvider;
  }

  /**
   * A new helper lookup and a new module call happen on each invocation, with nothing cached. A
   * null result throws NullPointerException.
   */
  @Override
  public DbStressTable get() {
    return Preconditions.checkNotNull(
        module.stressTable(databaseHelperProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static DatabaseModule_StressTableFactory create(
      DatabaseModule module, Provider<DatabaseHelper> databaseHelperProvider) {
    return new DatabaseModule_StressTableFactory(module, databaseHelperProvider);
  }

  public static DbStressTable stressTable(DatabaseModule instance, DatabaseHelper databaseHelper) {
    return Preconditions.checkNotNull(
        instance.stressTable(databaseHelper),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
