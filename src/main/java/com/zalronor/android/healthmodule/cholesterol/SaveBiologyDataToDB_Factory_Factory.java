/*
 * Supplies SaveBiologyDataToDB.Factory objects to the dependency injection graph. Each get() call
 * asks the three providers for their current objects and builds a new Factory from them, so
 * nothing is cached here. The create method wraps the providers, while newInstance builds a
 * Factory straight from already resolved objects.
 */
package com.zalronor.android.healthmodule.cholesterol;

import com.zalronor.android.common.database.DbBiologyTable;
import com.zalronor.android.common.database.DbSyncLogItemTable;
import com.zalronor.android.measure.biology.BiologyData;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.subjects.PublishSubject;

public final class SaveBiologyDataToDB_Factory_Factory implements Factory<SaveBiologyDataToDB.Factory> {
  private final Provider<DbBiologyTable> dbBiologyTableProvider;
  private final Provider<DbSyncLogItemTable> syncLogItemTableProvider;
  private final Provider<PublishSubject<BiologyData>> incomingBiologyDatasProvider;

  public SaveBiologyDataToDB_Factory_Factory(
      Provider<DbBiologyTable> dbBiologyTableProvider,
      Provider<DbSyncLogItemTable> syncLogItemTableProvider,
      Provider<PublishSubject<BiologyData>> incomingBiologyDatasProvider) {  
    this.dbBiologyTableProvider = dbBiologyTableProvider;
    this.syncLogItemTableProvider = syncLogItemTableProvider;
    this.incomingBiologyDatasProvider = incomingBiologyDatasProvider;
  }

  @Override
  public SaveBiologyDataToDB.Factory get() {  
    // Providers are resolved when get() is called, not at construction, so the Factory receives
    // whatever each provider supplies at that point.
    return new SaveBiologyDataToDB.Factory(dbBiologyTableProvider.get(), syncLogItemTableProvider.get(), incomingBiologyDatasProvider.get());
  }

  public static SaveBiologyDataToDB_Factory_Factory create(
      Provider<DbBiologyTable> dbBiologyTableProvider,
      Provider<DbSyncLogItemTable> syncLogItemTableProvider,
      Provider<PublishSubject<BiologyData>> incomingBiologyDatasProvider) {  
    return new SaveBiologyDataToDB_Factory_Factory(dbBiologyTableProvider, syncLogItemTableProvider, incomingBiologyDatasProvider);
  }

  public static SaveBiologyDataToDB.Factory newInstance(DbBiologyTable dbBiologyTable, DbSyncLogItemTable syncLogItemTable, PublishSubject<BiologyData> incomingBiologyDatas) {
    return new SaveBiologyDataToDB.Factory(dbBiologyTable, syncLogItemTable, incomingBiologyDatas);
  }
}
