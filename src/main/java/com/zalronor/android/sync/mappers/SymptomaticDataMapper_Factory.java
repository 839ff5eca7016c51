/*
 * Provides SymptomaticDataMapper for Dagger. create returns the single static factory, while get
 * and newInstance each construct a new mapper instance.
 */
package com.zalronor.android.sync.mappers;

import dagger.internal.Factory;

public final class SymptomaticDataMapper_Factory implements Factory<SymptomaticDataMapper> {
  private static final SymptomaticDataMapper_Factory INSTANCE = new SymptomaticDataMapper_Factory();

  @Override
  public SymptomaticDataMapper get() {  
    return new SymptomaticDataMapper();
  }

  public static SymptomaticDataMapper_Factory create() {
    return INSTANCE;
  }
  
  public static SymptomaticDataMapper newInstance() {
    return new SymptomaticDataMapper();
  }
}
