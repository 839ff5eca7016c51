/*
 * Provides StressDataMapper for Dagger. create returns one shared factory, and get and newInstance
 * each build a new mapper.
 */
package com.zalronor.android.sync.mappers;

import dagger.internal.Factory;

public final class StressDataMapper_Factory implements Factory<StressDataMapper> {
  private static final StressDataMapper_Factory INSTANCE = new StressDataMapper_Factory();

  @Override
  public StressDataMapper get() {  
    return new StressDataMapper();
  }

  public static StressDataMapper_Factory create() {
    return INSTANCE;
  }
  
  public static StressDataMapper newInstance() {
    return new StressDataMapper();
  }
}
