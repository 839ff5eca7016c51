/*
 * Lets Dagger provide SaveStressDataToDB.Factory. It holds providers for the stress table and the
 * sync-log table, and each get() resolves both and builds a new Factory. newInstance builds one
 * from tables already in hand.
 */
package com.zalronor.android.measure.stress;

import com.zalronor.android.common.database.DbStressTable;
import com.zalronor.android.common.database.DbSyncLogItemTable;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SaveStressDataToDB_Factory_Factory implements Factory<SaveStressDataToDB.Factory> {
  private final Provider<DbStressTable> stressTableProvider;

  private final Provider<DbSyncLogItemTable> syncLogItemTableProvider;

  public SaveStressDataToDB_Factory_Factory(Provider<DbStressTable> stressTableProvider,
      Provider<DbSyncLogItemTable> syncLogItemTableProvider) {
    this.stressTableProvider = stressTableProvider;
    this.syncLogItemTableProvider = syncLogItemTableProvider;
  }

  @Override
  public SaveStressDataToDB.Factory get() {
    // A new Factory is built on every call. The tables it captures are then shared by every task
    // that Factory creates.
    return new SaveStressDataToDB.Factory(stressTableProvider.get(), syncLogItemTableProvider.get());
  }

  public static SaveStressDataToDB_Factory_Factory create(
      Provider<DbStressTable> stressTableProvider,
      Provider<DbSyncLogItemTable> syncLogItemTableProvider) {
    return new SaveStressDataToDB_Factory_Factory(stressTableProvider, syncLogItemTableProvider);
  }

  /** Proxies {@link SaveStressDataToDB.Factory#Factory(DbStressTable, DbSyncLogItemTable)}. */
  public static SaveStressDataToDB.Factory newInstance(DbStressTable stressTable,
      DbSyncLogItemTable syncLogItemTable) {
    return new SaveStressDataToDB.Factory(stressTable, syncLogItemTable);
  }
}
