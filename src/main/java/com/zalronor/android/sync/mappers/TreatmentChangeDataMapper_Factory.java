/*
 * Dagger factory for TreatmentChangeDataMapper, whose constructor takes no dependencies. One
 * shared factory instance is returned by create(), while get() and newInstance() each build a new
 * mapper.
 */
package com.zalronor.android.sync.mappers;

import dagger.internal.Factory;

public final class TreatmentChangeDataMapper_Factory implements Factory<TreatmentChangeDataMapper> {
  private static final TreatmentChangeDataMapper_Factory INSTANCE =
      new TreatmentChangeDataMapper_Factory();

  @Override
  public TreatmentChangeDataMapper get() {
    return new TreatmentChangeDataMapper();
  }

  public static TreatmentChangeDataMapper_Factory create() {
    return INSTANCE;
  }

  public static TreatmentChangeDataMapper newInstance() {
    return new TreatmentChangeDataMapper();
  }
}
