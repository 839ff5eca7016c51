/*
 * Provides PainDataMapper for Dagger. create returns the single static factory, while get and
 * newInstance each build a new mapper.
 */
package com.zalronor.android.sync.mappers;

import dagger.internal.Factory;

public final class PainDataMapper_Factory implements Factory<PainDataMapper> {
  private static final PainDataMapper_Factory INSTANCE = new PainDataMapper_Factory();

  @Override
  public PainDataMapper get() {  
    return new PainDataMapper();
  }

  public static PainDataMapper_Factory create() {
    return INSTANCE;
  }
  
  public static PainDataMapper newInstance() {
    return new PainDataMapper();
  }
}
