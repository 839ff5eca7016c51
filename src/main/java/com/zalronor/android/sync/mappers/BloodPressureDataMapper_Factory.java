/*
 * Provides BloodPressureDataMapper for Dagger. create always returns the one static factory, and
 * get and newInstance each construct a fresh mapper, since the mapper holds no state.
 */
package com.zalronor.android.sync.mappers;

import dagger.internal.Factory;

public final class BloodPressureDataMapper_Factory implements Factory<BloodPressureDataMapper> {
  private static final BloodPressureDataMapper_Factory INSTANCE = new BloodPressureDataMapper_Factory();

  @Override
  public BloodPressureDataMapper get() {  
    return new BloodPressureDataMapper();
  }

  public static BloodPressureDataMapper_Factory create() {
    return INSTANCE;
  }
  
  public static BloodPressureDataMapper newInstance() {
    return new BloodPressureDataMapper();
  }
}
