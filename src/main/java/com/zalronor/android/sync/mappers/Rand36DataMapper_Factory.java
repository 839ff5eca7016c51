/*
 * Provides Rand36DataMapper for Dagger. create returns the single static factory, while get and
 * newInstance each construct a new mapper.
 */
package com.zalronor.android.sync.mappers;

import dagger.internal.Factory;

public final class Rand36DataMapper_Factory implements Factory<Rand36DataMapper> {
  private static final Rand36DataMapper_Factory INSTANCE = new Rand36DataMapper_Factory();

  @Override
  public Rand36DataMapper get() {  
    return new Rand36DataMapper();
  }

  public static Rand36DataMapper_Factory create() {
    return INSTANCE;
  }
  
  public static Rand36DataMapper newInstance() {
    return new Rand36DataMapper();
  }
}
