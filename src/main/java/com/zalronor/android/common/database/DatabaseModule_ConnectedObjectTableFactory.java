/*
 * Yields DbConnectedObjectTable objects by passing a DatabaseHelper into
 * DatabaseModule.connectedObjectTable. get() resolves the helper through the stored Provider at
 * call time. The static connectedObjectTable does the same thing with an explicit helper. Both
 * guard against the module returning null.
 */
package com.zalronor.android.common.database;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ConnectedObjectTableFactory
    implements Factory<DbConnectedObjectTable> {
  private final DatabaseModule module;

  private final Provider<DatabaseHelper> databaseHelperProvider;

  public DatabaseModule_ConnectedObjectTableFactory(
      DatabaseModule module, Provider<DatabaseHelper> databaseHelperProvider) {
    this.module = module;
    this.databaseHelperProvider = databaseHelperProvider;
  }

  /**
   * No instance is kept between calls, so repeated calls to get() reach the module repeatedly. A
   * null return throws NullPointerException with the fixed message.
   */
  @Override
  public DbConnectedObjectTable get() {
    return Preconditions.checkNotNull(
        module.connectedObjectTable(databaseHelperProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static DatabaseModule_ConnectedObjectTableFactory create(
      DatabaseModule module, Provider<DatabaseHelper> databaseHelperProvider) {
    return new DatabaseModule_ConnectedObjectTableFactory(module, databaseHelperProvider);
  }

  public static DbConnectedObjectTable connectedObjectTable(
      DatabaseModule instance, DatabaseHelper databaseHelper) {
    return Preconditions.checkNotNull(
        instance.connectedObjectTable(databaseHelper),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
