/*
 * Provides TemperatureDataMapper for Dagger. create returns the single static factory, while get
 * and newInstance each construct a new mapper instance.
 */
package com.zalronor.android.sync.mappers;

import dagger.internal.Factory;

public final class TemperatureDataMapper_Factory implements Factory<TemperatureDataMapper> {
  private static final TemperatureDataMapper_Factory INSTANCE = new TemperatureDataMapper_Factory();

  @Override
  public TemperatureDataMapper get() {  
    return new TemperatureDataMapper();
  }

  public static TemperatureDataMapper_Factory create() {
    return INSTANCE;
  }
  
  public static TemperatureDataMapper newInstance() {
    return new TemperatureDataMapper();
  }
}
