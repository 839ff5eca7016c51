/*
 * Builds BloodPressureRepository objects for dependency injection from a table and a query
 * executor. create wraps two providers in a factory whose get asks both providers on each call and
 * passes the results to the repository constructor. newInstance skips the providers and builds a
 * repository from values the caller already holds.
 */
package com.zalronor.android.healthmodule.blood_pressure;

import com.zalronor.android.common.database.DbBloodPressureTable;
import com.zalronor.android.common.database.executor.ZalronorQueryExecutor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BloodPressureRepository_Factory implements Factory<BloodPressureRepository> {
  private final Provider<DbBloodPressureTable> tableProvider;

  private final Provider<ZalronorQueryExecutor> zalronorQueryExecutorProvider;

  public BloodPressureRepository_Factory(Provider<DbBloodPressureTable> tableProvider,
      Provider<ZalronorQueryExecutor> zalronorQueryExecutorProvider) {
    this.tableProvider = tableProvider;
    this.zalronorQueryExecutorProvider = zalronorQueryExecutorProvider;
  }

  @Override
  public BloodPressureRepository get() {
    // The table provider is asked first, then the executor provider, matching the constructor's
    // argument order.
    return new BloodPressureRepository(tableProvider.get(), zalronorQueryExecutorProvider.get());
  }

  public static BloodPressureRepository_Factory create(
      Provider<DbBloodPressureTable> tableProvider,
      Provider<ZalronorQueryExecutor> zalronorQueryExecutorProvider) {
    return new BloodPressureRepository_Factory(tableProvider, zalronorQueryExecutorProvider);
  }

  public static BloodPressureRepository newInstance(DbBloodPressureTable table,
      ZalronorQueryExecutor zalronorQueryExecutor) {
    return new BloodPressureRepository(table, zalronorQueryExecutor);
  }
}
