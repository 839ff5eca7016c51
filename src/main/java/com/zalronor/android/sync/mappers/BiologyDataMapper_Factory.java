/*
 * Supplies BiologyDataMapper instances for Dagger injection. create hands out one shared factory,
 * while get and newInstance each build a new mapper.
 */
package com.zalronor.android.sync.mappers;

import dagger.internal.Factory;

public final class BiologyDataMapper_Factory implements Factory<BiologyDataMapper> {
  private static final BiologyDataMapper_Factory INSTANCE = new BiologyDataMapper_Factory();

  @Override
  public BiologyDataMapper get() {  
    return new BiologyDataMapper();
  }

  public static BiologyDataMapper_Factory create() {
    return INSTANCE;
  }
  
  public static BiologyDataMapper newInstance() {
    return new BiologyDataMapper();
  }
}
