/*
 * Supplies SavePainDataToDb.Factory instances for dependency injection from a pain table provider
 * and a sync log table provider. get() reads both providers and builds a new Factory on every
 * call. create() only stores the providers, and newInstance() takes the tables directly without
 * providers.
 */
package com.zalronor.android.measure.pain;

import com.zalronor.android.common.database.DbPainTable;
import com.zalronor.android.common.database.DbSyncLogItemTable;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SavePainDataToDb_Factory_Factory implements Factory<SavePainDataToDb.Factory> {
  private final Provider<DbPainTable> painTableProvider;

  private final Provider<DbSyncLogItemTable> syncLogItemTableProvider;

  public SavePainDataToDb_Factory_Factory(Provider<DbPainTable> painTableProvider,
      Provider<DbSyncLogItemTable> syncLogItemTableProvider) {
    this.painTableProvider = painTableProvider;
    this.syncLogItemTableProvider = syncLogItemTableProvider;
  }

  @Override
  public SavePainDataToDb.Factory get() {
    // Providers are read in constructor order: pain table first, then sync log table.
    return new SavePainDataToDb.Factory(painTableProvider.get(), syncLogItemTableProvider.get());
  }

  public static SavePainDataToDb_Factory_Factory create(Provider<DbPainTable> painTableProvider,
      Provider<DbSyncLogItemTable> syncLogItemTableProvider) {
    return new SavePainDataToDb_Factory_Factory(painTableProvider, syncLogItemTableProvider);
  }

  public static SavePainDataToDb.Factory newInstance(DbPainTable painTable,
      DbSyncLogItemTable syncLogItemTable) {
    return new SavePainDataToDb.Factory(painTable, syncLogItemTable);
  }
}
