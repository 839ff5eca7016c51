/*
 * Builds UserRepository instances for Dagger from providers of a Context, the user and
 * connected-object tables and a query executor. The providers are stored when the factory is made
 * and are asked only when get() is called. Each get() call asks every provider again and
 * constructs a new UserRepository; the factory itself keeps no instance. create() is the static
 * way to build the factory, and newInstance() builds a repository from dependencies that are
 * already resolved.
 */
package com.zalronor.android.zalronor_user;

import android.content.Context;

import com.zalronor.android.common.database.DbConnectedObjectTable;
import com.zalronor.android.common.database.DbUserTable;
import com.zalronor.android.common.database.executor.ZalronorQueryExecutor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserRepository_Factory implements Factory<UserRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<DbUserTable> userTableProvider;

  private final Provider<DbConnectedObjectTable> connectedObjectTableProvider;

  private final Provider<ZalronorQueryExecutor> zalronorQueryExecutorProvider;

  public UserRepository_Factory(Provider<Context> contextProvider,
      Provider<DbUserTable> userTableProvider,
      Provider<DbConnectedObjectTable> connectedObjectTableProvider,
      Provider<ZalronorQueryExecutor> zalronorQueryExecutorProvider) {
    this.contextProvider = contextProvider;
    this.userTableProvider = userTableProvider;
    this.connectedObjectTableProvider = connectedObjectTableProvider;
    this.zalronorQueryExecutorProvider = zalronorQueryExecutorProvider;
  }

  @Override
  public UserRepository get() {
    // Asks the providers in constructor order and hands their values to newInstance.
    return newInstance(contextProvider.get(), userTableProvider.get(), connectedObjectTableProvider.get(), zalronorQueryExecutorProvider.get());
  }

  public static UserRepository_Factory create(Provider<Context> contextProvider,
      Provider<DbUserTable> userTableProvider,
      Provider<DbConnectedObjectTable> connectedObjectTableProvider,
      Provider<ZalronorQueryExecutor> zalronorQueryExecutorProvider) {
    return new UserRepository_Factory(contextProvider, userTableProvider, connectedObjectTableProvider, zalronorQueryExecutorProvider);
  }

  /**
   * Arguments pass straight to the constructor in this order; changing the constructor requires
   * the same change here and in get().
   */
  public static UserRepository newInstance(Context context, DbUserTable userTable,
      DbConnectedObjectTable connectedObjectTable, ZalronorQueryExecutor zalronorQueryExecutor) {
    return new UserRepository(context, userTable, connectedObjectTable, zalronorQueryExecutor);
  }
}
