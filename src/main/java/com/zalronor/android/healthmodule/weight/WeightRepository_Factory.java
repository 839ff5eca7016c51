/*
 * dagger factory that builds a WeightRepository from a weight table and a query executor. get asks
 * both providers again on every call, so any reuse of instances depends on how those providers are
 * scoped. The static create wraps the providers in a new factory. newInstance builds the
 * repository directly from instances that are already resolved, without any providers.
 */
package com.zalronor.android.healthmodule.weight;

import com.zalronor.android.common.database.DbWeightTable;
import com.zalronor.android.common.database.executor.ZalronorQueryExecutor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WeightRepository_Factory implements Factory<WeightRepository> {
  private final Provider<DbWeightTable> tableProvider;

  private final Provider<ZalronorQueryExecutor> zalronorQueryExecutorProvider;

  public WeightRepository_Factory(Provider<DbWeightTable> tableProvider,
      Provider<ZalronorQueryExecutor> zalronorQueryExecutorProvider) {
    this.tableProvider = tableProvider;
    this.zalronorQueryExecutorProvider = zalronorQueryExecutorProvider;
  }

  @Override
  public WeightRepository get() {
    return new WeightRepository(tableProvider.get(), zalronorQueryExecutorProvider.get());
  }

  public static WeightRepository_Factory create(Provider<DbWeightTable> tableProvider,
      Provider<ZalronorQueryExecutor> zalronorQueryExecutorProvider) {
    return new WeightRepository_Factory(tableProvider, zalronorQueryExecutorProvider);
  }

  public static WeightRepository newInstance(DbWeightTable table,
      ZalronorQueryExecutor zalronorQueryExecutor) {
    return new WeightRepository(table, zalronorQueryExecutor);
  }
}
