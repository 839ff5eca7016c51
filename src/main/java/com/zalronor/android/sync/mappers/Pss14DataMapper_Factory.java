/*
 * Provides Pss14DataMapper for Dagger. create returns the one shared factory, and get and
 * newInstance each construct a fresh mapper.
 */
package com.zalronor.android.sync.mappers;

import dagger.internal.Factory;

public final class Pss14DataMapper_Factory implements Factory<Pss14DataMapper> {
  private static final Pss14DataMapper_Factory INSTANCE = new Pss14DataMapper_Factory();

  @Override
  public Pss14DataMapper get() {  
    return new Pss14DataMapper();
  }

  public static Pss14DataMapper_Factory create() {
    return INSTANCE;
  }
  
  public static Pss14DataMapper newInstance() {
    return new Pss14DataMapper();
  }
}
