/*
 * Supplies StepsRepository instances to Dagger's object graph. The six providers are captured once
 * at construction. Each get() pulls a value from every provider and passes them to newInstance,
 * which calls the StepsRepository constructor. create is the static entry point that wraps the
 * providers, and newInstance can be called directly when the dependencies are already at hand. The
 * class keeps no repository of its own, so any reuse comes from the providers or the component.
 */
package com.zalronor.android.measure.steps;

import android.content.Context;

import com.zalronor.android.common.database.DbStepsTable;
import com.zalronor.android.common.database.DbSyncLogItemTable;
import com.zalronor.android.common.database.DbUserTable;
import com.zalronor.android.common.database.DbWeightTable;
import com.zalronor.android.connection.ConnectedUserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StepsRepository_Factory implements Factory<StepsRepository> {
  /**
   * The providers are resolved lazily, only inside get(), so creating the factory calls none of
   * them.
   */
  private final Provider<DbStepsTable> dbStepsTableProvider;

  private final Provider<DbUserTable> dbUserTableProvider;

  private final Provider<DbWeightTable> dbWeightTableProvider;

  private final Provider<DbSyncLogItemTable> syncLogItemTableProvider;

  private final Provider<Context> contextProvider;

  private final Provider<ConnectedUserRepository> connectedUserRepositoryProvider;

  public StepsRepository_Factory(
      Provider<DbStepsTable> dbStepsTableProvider,
      Provider<DbUserTable> dbUserTableProvider,
      Provider<DbWeightTable> dbWeightTableProvider,
      Provider<DbSyncLogItemTable> syncLogItemTableProvider,
      Provider<Context> contextProvider,
      Provider<ConnectedUserRepository> connectedUserRepositoryProvider) {
    this.dbStepsTableProvider = dbStepsTableProvider;
    this.dbUserTableProvider = dbUserTableProvider;
    this.dbWeightTableProvider = dbWeightTableProvider;
    this.syncLogItemTableProvider = syncLogItemTableProvider;
    this.contextProvider = contextProvider;
    this.connectedUserRepositoryProvider = connectedUserRepositoryProvider;
  }

  @Override
  public StepsRepository get() {
    // Every call invokes each provider once and returns a new StepsRepository. Nothing is cached
    // here, so two get() calls give two repositories.
    return newInstance(dbStepsTableProvider.get(), dbUserTableProvider.get(), dbWeightTableProvider.get(), syncLogItemTableProvider.get(), contextProvider.get(), connectedUserRepositoryProvider.get());
  }

  public static StepsRepository_Factory create(Provider<DbStepsTable> dbStepsTableProvider,
      Provider<DbUserTable> dbUserTableProvider, Provider<DbWeightTable> dbWeightTableProvider,
      Provider<DbSyncLogItemTable> syncLogItemTableProvider, Provider<Context> contextProvider,
      Provider<ConnectedUserRepository> connectedUserRepositoryProvider) {
    return new StepsRepository_Factory(dbStepsTableProvider, dbUserTableProvider, dbWeightTableProvider, syncLogItemTableProvider, contextProvider, connectedUserRepositoryProvider);
  }

  public static StepsRepository newInstance(DbStepsTable dbStepsTable, DbUserTable dbUserTable,
      DbWeightTable dbWeightTable, DbSyncLogItemTable syncLogItemTable, Context context,
      ConnectedUserRepository connectedUserRepository) {
    return new StepsRepository(dbStepsTable, dbUserTable, dbWeightTable, syncLogItemTable, context, connectedUserRepository);
  }
}
