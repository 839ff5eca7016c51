/*
 * Supplies DataSourcesRepository to Dagger by resolving the connected-object table provider and
 * passing the table to the repository constructor.
 */
package com.zalronor.android.m002_data_sources;

import com.zalronor.android.common.database.DbConnectedObjectTable;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DataSourcesRepository_Factory implements Factory<DataSourcesRepository> {
  private final Provider<DbConnectedObjectTable> dbConnectedObjectTableProvider;

  public DataSourcesRepository_Factory(
      Provider<DbConnectedObjectTable> dbConnectedObjectTableProvider) {
    this.dbConnectedObjectTableProvider = dbConnectedObjectTableProvider;
  }

  @Override
  public DataSourcesRepository get() {
    // Each call resolves the table provider again and returns a new repository; create only wraps
    // a provider, and newInstance skips providers and takes the table itself.
    return new DataSourcesRepository(dbConnectedObjectTableProvider.get());
  }

  public static DataSourcesRepository_Factory create(
      Provider<DbConnectedObjectTable> dbConnectedObjectTableProvider) {
    return new DataSourcesRepository_Factory(dbConnectedObjectTableProvider);
  }

  public static DataSourcesRepository newInstance(
      DbConnectedObjectTable dbConnectedObjectTable) {
    return new DataSourcesRepository(dbConnectedObjectTable);
  }
}
