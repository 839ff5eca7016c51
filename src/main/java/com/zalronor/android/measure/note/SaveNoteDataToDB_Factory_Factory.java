/*
 * Dagger factory for SaveNoteDataToDB.Factory. It keeps one provider for each table. get asks both
 * providers for a table on every call, so whether tasks share table instances depends on those
 * providers. create wraps providers into this factory, while newInstance takes ready-made tables
 * and bypasses the providers.
 */
package com.zalronor.android.measure.note;

import com.zalronor.android.common.database.DbNoteTable;
import com.zalronor.android.common.database.DbSyncLogItemTable;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SaveNoteDataToDB_Factory_Factory implements Factory<SaveNoteDataToDB.Factory> {
  private final Provider<DbNoteTable> dbNoteTableProvider;
  private final Provider<DbSyncLogItemTable> dbSyncLogItemTableProvider;

  public SaveNoteDataToDB_Factory_Factory(
      Provider<DbNoteTable> dbNoteTableProvider,
      Provider<DbSyncLogItemTable> dbSyncLogItemTableProvider) {
    this.dbNoteTableProvider = dbNoteTableProvider;
    this.dbSyncLogItemTableProvider = dbSyncLogItemTableProvider;
  }

  @Override
  public SaveNoteDataToDB.Factory get() {
    // The table order matches the Factory constructor: the note table first, then the sync log
    // table.
    return new SaveNoteDataToDB.Factory(
        dbNoteTableProvider.get(), dbSyncLogItemTableProvider.get());
  }

  public static SaveNoteDataToDB_Factory_Factory create(
      Provider<DbNoteTable> dbNoteTableProvider,
      Provider<DbSyncLogItemTable> dbSyncLogItemTableProvider) {
    return new SaveNoteDataToDB_Factory_Factory(dbNoteTableProvider, dbSyncLogItemTableProvider);
  }

  public static SaveNoteDataToDB.Factory newInstance(
      DbNoteTable dbNoteTable, DbSyncLogItemTable syncLogItemTable) {
    return new SaveNoteDataToDB.Factory(dbNoteTable, syncLogItemTable);
  }
}
