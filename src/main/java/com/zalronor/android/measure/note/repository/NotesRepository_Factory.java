/*
 * Builds NotesRepository instances for dependency injection from three providers, one per
 * constructor argument. get() asks each provider for a value on every call, so each call returns a
 * new repository. create() only wraps the providers, and newInstance() skips providers and passes
 * the given objects straight to the constructor.
 */
package com.zalronor.android.measure.note.repository;

import com.zalronor.android.common.database.DbNoteTable;
import com.zalronor.android.common.database.DbSyncLogItemTable;
import com.zalronor.android.common.database.executor.ZalronorQueryExecutor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotesRepository_Factory implements Factory<NotesRepository> {
  private final Provider<DbNoteTable> dbNoteTableProvider;

  private final Provider<DbSyncLogItemTable> syncLogItemTableProvider;

  private final Provider<ZalronorQueryExecutor> zalronorQueryExecutorProvider;

  public NotesRepository_Factory(Provider<DbNoteTable> dbNoteTableProvider,
      Provider<DbSyncLogItemTable> syncLogItemTableProvider,
      Provider<ZalronorQueryExecutor> zalronorQueryExecutorProvider) {
    this.dbNoteTableProvider = dbNoteTableProvider;
    this.syncLogItemTableProvider = syncLogItemTableProvider;
    this.zalronorQueryExecutorProvider = zalronorQueryExecutorProvider;
  }

  /**
   * Providers are read in constructor order: note table, then sync log table, then query executor.
   */
  @Override
  public NotesRepository get() {
    return new NotesRepository(
        dbNoteTableProvider.get(),
        syncLogItemTableProvider.get(),
        zalronorQueryExecutorProvider.get()
    );
  }

  public static NotesRepository_Factory create(
      Provider<DbNoteTable> dbNoteTableProvider,
      Provider<DbSyncLogItemTable> syncLogItemTableProvider,
      Provider<ZalronorQueryExecutor> zalronorQueryExecutorProvider) {
    return new NotesRepository_Factory(
        dbNoteTableProvider,
        syncLogItemTableProvider,
        zalronorQueryExecutorProvider
    );
  }

  /**
   * For callers that already hold the dependencies and need no Provider.
   */
  public static NotesRepository newInstance(DbNoteTable dbNoteTable,
      DbSyncLogItemTable syncLogItemTable, ZalronorQueryExecutor zalronorQueryExecutor) {
    return new NotesRepository(dbNoteTable, syncLogItemTable, zalronorQueryExecutor);
  }
}
