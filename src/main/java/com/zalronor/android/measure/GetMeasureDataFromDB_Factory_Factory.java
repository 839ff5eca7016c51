/*
 * Dagger factory for GetMeasureDataFromDB.Factory that keeps one provider per table. Each get()
 * asks all three providers for a table and builds a new Factory from them. create wraps the
 * providers, while newInstance builds a Factory directly from tables the caller already has.
 */
package com.zalronor.android.measure;

import com.zalronor.android.common.database.DbStepsTable;
import com.zalronor.android.common.database.DbStressTable;
import com.zalronor.android.common.database.DbWeightTable;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetMeasureDataFromDB_Factory_Factory implements Factory<GetMeasureDataFromDB.Factory> {
  private final Provider<DbWeightTable> dbWeightTableProvider;

  private final Provider<DbStressTable> dbStressTableProvider;

  private final Provider<DbStepsTable> dbStepsTableProvider;

  public GetMeasureDataFromDB_Factory_Factory(Provider<DbWeightTable> dbWeightTableProvider, Provider<DbStressTable> dbStressTableProvider, Provider<DbStepsTable> dbStepsTableProvider) {
    this.dbWeightTableProvider = dbWeightTableProvider;
    this.dbStressTableProvider = dbStressTableProvider;
    this.dbStepsTableProvider = dbStepsTableProvider;
  }

  @Override
  public GetMeasureDataFromDB.Factory get() {
    // Builds a new Factory on every call, so any sharing of table objects is decided by the
    // providers' scopes.
    return new GetMeasureDataFromDB.Factory(dbWeightTableProvider.get(), dbStressTableProvider.get(), dbStepsTableProvider.get());
  }

  public static GetMeasureDataFromDB_Factory_Factory create(Provider<DbWeightTable> dbWeightTableProvider, Provider<DbStressTable> dbStressTableProvider, Provider<DbStepsTable> dbStepsTableProvider) {
    return new GetMeasureDataFromDB_Factory_Factory(dbWeightTableProvider, dbStressTableProvider, dbStepsTableProvider);
  }

  public static GetMeasureDataFromDB.Factory newInstance(DbWeightTable dbWeightTable, DbStressTable dbStressTable, DbStepsTable dbStepsTable) {
    return new GetMeasureDataFromDB.Factory(dbWeightTable, dbStressTable, dbStepsTable);
  }
}
