/*
 * Dagger factory that supplies SaveSymptomaticDataToDB.Factory instances from providers of the two
 * database tables. get asks each provider for a table on every call and builds a new Factory, so
 * whether factories share tables depends on how those providers are scoped. newInstance builds the
 * same object from tables passed in directly, without any providers.
 */
package com.zalronor.android.measure.symptomatic;

import com.zalronor.android.common.database.DbSymptomaticDataTable;
import com.zalronor.android.common.database.DbSyncLogItemTable;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SaveSymptomaticDataToDB_Factory_Factory implements Factory<SaveSymptomaticDataToDB.Factory> {
  private final Provider<DbSymptomaticDataTable> symptomaticDataTableProvider;
  private final Provider<DbSyncLogItemTable> syncLogItemTableProvider;

  public SaveSymptomaticDataToDB_Factory_Factory(Provider<DbSymptomaticDataTable> symptomaticDataTableProvider, Provider<DbSyncLogItemTable> syncLogItemTableProvider) {  
    this.symptomaticDataTableProvider = symptomaticDataTableProvider;
    this.syncLogItemTableProvider = syncLogItemTableProvider;
  }

  @Override public SaveSymptomaticDataToDB.Factory get() {  
    return new SaveSymptomaticDataToDB.Factory(symptomaticDataTableProvider.get(), syncLogItemTableProvider.get());  }

  public static SaveSymptomaticDataToDB_Factory_Factory create(Provider<DbSymptomaticDataTable> symptomaticDataTableProvider, Provider<DbSyncLogItemTable> syncLogItemTableProvider) {  
    // create only wraps the providers, and no table is fetched until get is called.
    return new SaveSymptomaticDataToDB_Factory_Factory(symptomaticDataTableProvider, syncLogItemTableProvider);
  }

  public static SaveSymptomaticDataToDB.Factory newInstance(DbSymptomaticDataTable symptomaticDataTable, DbSyncLogItemTable syncLogItemTable) {
    return new SaveSymptomaticDataToDB.Factory(symptomaticDataTable, syncLogItemTable);
  }
}
