/*
 * Dagger factory for WeightDataMapper. create() shares one instance, and get() and newInstance()
 * each return a new mapper.
 */
package com.zalronor.android.sync.mappers;

import dagger.internal.Factory;

public final class WeightDataMapper_Factory implements Factory<WeightDataMapper> {
  private static final WeightDataMapper_Factory INSTANCE = new WeightDataMapper_Factory();

  @Override
  public WeightDataMapper get() {
    return new WeightDataMapper();
  }

  public static WeightDataMapper_Factory create() {
    return INSTANCE;
  }

  public static WeightDataMapper newInstance() {
    return new WeightDataMapper();
  }
}
