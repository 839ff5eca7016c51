/*
 * Produces the ZalronorQueryExecutor binding from a ZalronorThreadPool: get() asks
 * zalronorThreadPoolProvider for the pool and hands it to
 * MainModule.providesZalronorQueryExecutor. Together with the thread-pool factory in this package
 * it forms a two-step chain, with the pool first and the executor second.
 */
package com.zalronor.android;

import com.zalronor.android.common.database.executor.ZalronorQueryExecutor;
import com.zalronor.android.common.database.executor.ZalronorThreadPool;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainModule_ProvidesZalronorQueryExecutorFactory implements Factory<ZalronorQueryExecutor> {
  private final MainModule module;

  private final Provider<ZalronorThreadPool> zalronorThreadPoolProvider;

  public MainModule_ProvidesZalronorQueryExecutorFactory(MainModule module,
      Provider<ZalronorThreadPool> zalronorThreadPoolProvider) {
    this.module = module;
    this.zalronorThreadPoolProvider = zalronorThreadPoolProvider;
  }

  @Override
  public ZalronorQueryExecutor get() {
    // The pool is fetched before the module call, so if the thread-pool provider is unscoped, each
    // new executor gets whatever pool that provider returns at that moment.
    return providesZalronorQueryExecutor(module, zalronorThreadPoolProvider.get());
  }

  public static MainModule_ProvidesZalronorQueryExecutorFactory create(MainModule module,
      Provider<ZalronorThreadPool> zalronorThreadPoolProvider) {
    return new MainModule_ProvidesZalronorQueryExecutorFactory(module, zalronorThreadPoolProvider);
  }

  public static ZalronorQueryExecutor providesZalronorQueryExecutor(MainModule instance,
      ZalronorThreadPool zalronorThreadPool) {
    return Preconditions.checkNotNull(instance.providesZalronorQueryExecutor(zalronorThreadPool), "Cannot return null from a non-@Nullable @Provides method");
  }
}
