/*
 * Creates DbNoteTable objects by passing a DatabaseHelper to DatabaseModule.noteTable. The
 * instance keeps a helper Provider for use in get(). The static noteTable method accepts the
 * helper directly. Both paths reject a null return from the module.
 */
package com.zalronor.android.common.database;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_NoteTableFactory
    implements Factory<DbNoteTable> {
  private final DatabaseModule module;

  private final Provider<DatabaseHelper> databaseHelperProvider;

  public DatabaseModule_NoteTableFactory(
      DatabaseModule module, Provider<DatabaseHelper> databaseHelperProvider) {
    this.module = module;
    this.databaseHelperProvider = databaseHelperProvider;
  }

  /**
   * Each call resolves the helper again and asks the module for a table; nothing is cached. A null
   * result throws NullPointerException.
   */
  @Override
  public DbNoteTable get() {
    return Preconditions.checkNotNull(
        module.noteTable(databaseHelperProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static DatabaseModule_NoteTableFactory create(
      DatabaseModule module, Provider<DatabaseHelper> databaseHelperProvider) {
    return new DatabaseModule_NoteTableFactory(module, databaseHelperProvider);
  }

  public static DbNoteTable noteTable(DatabaseModule instance, DatabaseHelper databaseHelper) {
    return Preconditions.checkNotNull(
        instance.noteTable(databaseHelper),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
