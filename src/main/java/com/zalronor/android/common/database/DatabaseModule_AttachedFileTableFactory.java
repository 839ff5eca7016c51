/*
 * Supplies DbAttachedFileTable objects by handing a DatabaseHelper to
 * DatabaseModule.attachedFileTable. Dagger can hold this class as a Factory and call get(), or it
 * can call the static method with a helper already in hand. Either way, a null table from the
 * module is turned into an exception instead of being passed on.
 */
package com.zalronor.android.common.database;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_AttachedFileTableFactory
    implements Factory<DbAttachedFileTable> {
  private final DatabaseModule module;

  private final Provider<DatabaseHelper> databaseHelperProvider;

  public DatabaseModule_AttachedFileTableFactory(
      DatabaseModule module, Provider<DatabaseHelper> databaseHelperProvider) {
    this.module = module;
    this.databaseHelperProvider = databaseHelperProvider;
  }

  /**
   * The helper Provider is queried on every call, and the module method reruns each time. A null
   * result fails in checkNotNull with NullPointerException.
   */
  @Override
  public DbAttachedFileTable get() {
    return Preconditions.checkNotNull(
        module.attachedFileTable(databaseHelperProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static DatabaseModule_AttachedFileTableFactory create(
      DatabaseModule module, Provider<DatabaseHelper> databaseHelperProvider) {
    return new DatabaseModule_AttachedFileTableFactory(module, databaseHelperProvider);
  }

  public static DbAttachedFileTable attachedFileTable(
      DatabaseModule instance, DatabaseHelper databaseHelper) {
    return Preconditions.checkNotNull(
        instance.attachedFileTable(databaseHelper),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
