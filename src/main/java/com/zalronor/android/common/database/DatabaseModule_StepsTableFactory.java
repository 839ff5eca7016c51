/*
 * Creates DbStepsTable objects by calling DatabaseModule.stepsTable with a DatabaseHelper. Dagger
 * can use get(), which draws the helper from the stored Provider, or the static stepsTable, which
 * is given the helper directly. A null table is rejected on both paths.
 */
package com.zalronor.android.common.database;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_StepsTableFactory
    implements Factory<DbStepsTable> {
  private final DatabaseModule module;

  private final Provider<DatabaseHelper> databaseHelperProvider;

  public DatabaseModule_StepsTableFactory(
      DatabaseModule module, Provider<DatabaseHelper> databaseHelperProvider) {
    this.module = module;
    this.databaseHelperProvider = databaseHelperProvider;
  }

  /**
   * Every call repeats the Provider lookup and the module call, because no result is cached here.
   * A null table throws NullPointerException.
   */
  @Override
  public DbStepsTable get() {
    return Preconditions.checkNotNull(
        module.stepsTable(databaseHelperProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static DatabaseModule_StepsTableFactory create(
      DatabaseModule module, Provider<DatabaseHelper> databaseHelperProvider) {
    return new DatabaseModule_StepsTableFactory(module, databaseHelperProvider);
  }

  public static DbStepsTable stepsTable(DatabaseModule instance, DatabaseHelper databaseHelper) {
    return Preconditions.checkNotNull(
        instance.stepsTable(databaseHelper),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
