/*
 * Supplies a DbSyncLogItemTable to Dagger's object graph by calling
 * DatabaseModule.syncLogItemTable with a DatabaseHelper from an injected provider. get() fetches
 * the helper when it is called and hands it to the static syncLogItemTable, which throws a
 * NullPointerException if the module returns null.
 */
package com.zalronor.android.common.database;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("deprecation")
public final class DatabaseModule_SyncLogItemTableFactory implements Factory<DbSyncLogItemTable> {
  private final DatabaseModule module;

  private final Provider<DatabaseHelper> databaseHelperProvider;

  public DatabaseModule_SyncLogItemTableFactory(
      DatabaseModule module, Provider<DatabaseHelper> databaseHelperProvider) {
    this.module = module;
    this.databaseHelperProvider = databaseHelperProvider;
  }

  @Override
  public DbSyncLogItemTable get() {
    // Each get() asks the provider for a helper and calls the module again, because this factory
    // stores no table of its own.
    return syncLogItemTable(module, databaseHelperProvider.get());
  }

  public static DatabaseModule_SyncLogItemTableFactory create(
      DatabaseModule module, Provider<DatabaseHelper> databaseHelperProvider) {
    return new DatabaseModule_SyncLogItemTableFactory(module, databaseHelperProvider);
  }

  /**
   * Static so the table can be built without creating a factory, while keeping the same null check
   * as get().
   */
  public static DbSyncLogItemTable syncLogItemTable(
      DatabaseModule instance, DatabaseHelper databaseHelper) {
    return Preconditions.checkNotNull(
        instance.syncLogItemTable(databaseHelper),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
