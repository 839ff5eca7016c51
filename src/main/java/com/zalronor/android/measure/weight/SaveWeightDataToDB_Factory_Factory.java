/*
 * Supplies SaveWeightDataToDB.Factory to Dagger through its Factory interface. The get method
 * pulls one table from each provider on every call and passes both to the injected constructor.
 * The newInstance method does the same with tables already in hand, and create only wraps the two
 * providers.
 */
package com.zalronor.android.measure.weight;

import com.zalronor.android.common.database.DbSyncLogItemTable;
import com.zalronor.android.common.database.DbWeightTable;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SaveWeightDataToDB_Factory_Factory implements Factory<SaveWeightDataToDB.Factory> {
  private final Provider<DbWeightTable> weightTableProvider;
  private final Provider<DbSyncLogItemTable> syncLogItemTableProvider;

  public SaveWeightDataToDB_Factory_Factory(Provider<DbWeightTable> weightTableProvider, Provider<DbSyncLogItemTable> syncLogItemTableProvider) {  
    this.weightTableProvider = weightTableProvider;
    this.syncLogItemTableProvider = syncLogItemTableProvider;
  }

  @Override
  public SaveWeightDataToDB.Factory get() {  
    // Each call asks both providers again and returns a new Factory; whether the tables are shared
    // depends on how the providers are scoped.
    return new SaveWeightDataToDB.Factory(weightTableProvider.get(), syncLogItemTableProvider.get());  }

  public static SaveWeightDataToDB_Factory_Factory create(Provider<DbWeightTable> weightTableProvider, Provider<DbSyncLogItemTable> syncLogItemTableProvider) {  
    return new SaveWeightDataToDB_Factory_Factory(weightTableProvider, syncLogItemTableProvider);
  }

  public static SaveWeightDataToDB.Factory newInstance(DbWeightTable weightTable, DbSyncLogItemTable syncLogItemTable) {
    return new SaveWeightDataToDB.Factory(weightTable, syncLogItemTable);
  }
}
