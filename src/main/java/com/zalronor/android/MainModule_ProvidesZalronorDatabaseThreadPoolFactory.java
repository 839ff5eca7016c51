/*
 * Gives Dagger the ZalronorThreadPool made by MainModule.providesZalronorDatabaseThreadPool, which
 * takes no dependencies, so the factory holds only the module.
 */
package com.zalronor.android;

import com.zalronor.android.common.database.executor.ZalronorThreadPool;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainModule_ProvidesZalronorDatabaseThreadPoolFactory implements Factory<ZalronorThreadPool> {
  private final MainModule module;

  public MainModule_ProvidesZalronorDatabaseThreadPoolFactory(MainModule module) {
    this.module = module;
  }

  @Override
  public ZalronorThreadPool get() {
    // Each get() calls the module method again, so whether callers share one pool is decided by
    // the module method or by the binding's scope.
    return providesZalronorDatabaseThreadPool(module);
  }

  public static MainModule_ProvidesZalronorDatabaseThreadPoolFactory create(MainModule module) {
    return new MainModule_ProvidesZalronorDatabaseThreadPoolFactory(module);
  }

  public static ZalronorThreadPool providesZalronorDatabaseThreadPool(MainModule instance) {
    return Preconditions.checkNotNull(instance.providesZalronorDatabaseThreadPool(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
