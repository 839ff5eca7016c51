/*
 * Provides SleepDataMapper for Dagger. create returns one shared factory, and get and newInstance
 * each construct a new mapper.
 */
package com.zalronor.android.sync.mappers;

import dagger.internal.Factory;

public final class SleepDataMapper_Factory implements Factory<SleepDataMapper> {
  private static final SleepDataMapper_Factory INSTANCE = new SleepDataMapper_Factory();

  @Override
  public SleepDataMapper get() {  
    return new SleepDataMapper();
  }

  public static SleepDataMapper_Factory create() {
    return INSTANCE;
  }
  
  public static SleepDataMapper newInstance() {
    return new SleepDataMapper();
  }
}
