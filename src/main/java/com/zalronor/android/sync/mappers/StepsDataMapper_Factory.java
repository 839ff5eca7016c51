/*
 * Provides StepsDataMapper for Dagger. create returns the single static factory, while get and
 * newInstance each construct a fresh mapper.
 */
package com.zalronor.android.sync.mappers;

import dagger.internal.Factory;

public final class StepsDataMapper_Factory implements Factory<StepsDataMapper> {
  private static final StepsDataMapper_Factory INSTANCE = new StepsDataMapper_Factory();

  @Override
  public StepsDataMapper get() {  
    return new StepsDataMapper();
  }

  public static StepsDataMapper_Factory create() {
    return INSTANCE;
  }
  
  public static StepsDataMapper newInstance() {
    return new StepsDataMapper();
  }
}
