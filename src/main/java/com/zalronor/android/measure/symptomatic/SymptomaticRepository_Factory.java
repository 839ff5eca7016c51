/*
 * Dagger factory that supplies SymptomaticRepository instances from providers of the symptomatic
 * data table and the sync log table. get builds a new repository on each call, with tables fetched
 * from the providers at that moment, so whether repositories share tables depends on how the
 * providers are scoped.
 */
package com.zalronor.android.measure.symptomatic;

import com.zalronor.android.common.database.DbSymptomaticDataTable;
import com.zalronor.android.common.database.DbSyncLogItemTable;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SymptomaticRepository_Factory implements Factory<SymptomaticRepository> {
  private final Provider<DbSymptomaticDataTable> symptomaticDataTableProvider;
  private final Provider<DbSyncLogItemTable> syncLogItemTableProvider;

  public SymptomaticRepository_Factory(Provider<DbSymptomaticDataTable> symptomaticDataTableProvider, Provider<DbSyncLogItemTable> syncLogItemTableProvider) {  
    this.symptomaticDataTableProvider = symptomaticDataTableProvider;
    this.syncLogItemTableProvider = syncLogItemTableProvider;
  }

  @Override public SymptomaticRepository get() {  
    return new SymptomaticRepository(symptomaticDataTableProvider.get(), syncLogItemTableProvider.get());  }

  public static SymptomaticRepository_Factory create(Provider<DbSymptomaticDataTable> symptomaticDataTableProvider, Provider<DbSyncLogItemTable> syncLogItemTableProvider) {  
    return new SymptomaticRepository_Factory(symptomaticDataTableProvider, syncLogItemTableProvider);
  }

  public static SymptomaticRepository newInstance(DbSymptomaticDataTable symptomaticDataTable, DbSyncLogItemTable syncLogItemTable) {
    // Builds the repository from tables already in hand and skips the providers altogether.
    return new SymptomaticRepository(symptomaticDataTable, syncLogItemTable);
  }
}
