/*
 * Creates DbBiologyTable objects through DatabaseModule.biologyTable, which takes a
 * DatabaseHelper. The object form keeps the module and a helper Provider and combines them in
 * get(). The static form receives both pieces directly. Both forms refuse to return null.
 */
package com.zalronor.android.common.database;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_BiologyTableFactory
    implements Factory<DbBiologyTable> {
  private final DatabaseModule module;

  private final Provider<DatabaseHelper> databaseHelperProvider;

  public DatabaseModule_BiologyTableFactory(
      DatabaseModule module, Provider<DatabaseHelper> databaseHelperProvider) {
    this.module = module;
    this.databaseHelperProvider = databaseHelperProvider;
  }

  /**
   * The helper is fetched anew at each call rather than held in a field. A null table from the
   * module throws NullPointerException with the message shown.
   */
  @Override
  public DbBiologyTable get() {
    return Preconditions.checkNotNull(
        module.biologyTable(databaseHelperProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static DatabaseModule_BiologyTableFactory create(
      DatabaseModule module, Provider<DatabaseHelper> databaseHelperProvider) {
    return new DatabaseModule_BiologyTableFactory(module, databaseHelperProvider);
  }

  public static DbBiologyTable biologyTable(
      DatabaseModule instance, DatabaseHelper databaseHelper) {
    return Preconditions.checkNotNull(
        instance.biologyTable(databaseHelper),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
