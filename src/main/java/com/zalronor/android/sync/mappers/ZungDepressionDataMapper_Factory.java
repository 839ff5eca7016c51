/*
 * Dagger factory for ZungDepressionDataMapper. create() hands out one shared factory, and get()
 * and newInstance() each build a new mapper with no dependencies.
 */
package com.zalronor.android.sync.mappers;

import dagger.internal.Factory;

public final class ZungDepressionDataMapper_Factory
    implements Factory<ZungDepressionDataMapper> {
  private static final ZungDepressionDataMapper_Factory INSTANCE = new ZungDepressionDataMapper_Factory();

  @Override
  public ZungDepressionDataMapper get() {
    return new ZungDepressionDataMapper();
  }

  public static ZungDepressionDataMapper_Factory create() {
    return INSTANCE;
  }

  public static ZungDepressionDataMapper newInstance() {
    return new ZungDepressionDataMapper();
  }
}
