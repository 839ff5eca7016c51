/*
 * Dagger factory for ZungAnxietyDataMapper, whose constructor takes no dependencies. create()
 * returns one shared factory, and get() and newInstance() each return a new mapper.
 */
package com.zalronor.android.sync.mappers;

import dagger.internal.Factory;

public final class ZungAnxietyDataMapper_Factory implements Factory<ZungAnxietyDataMapper> {
  private static final ZungAnxietyDataMapper_Factory INSTANCE = new ZungAnxietyDataMapper_Factory();

  @Override
  public ZungAnxietyDataMapper get() {
    return new ZungAnxietyDataMapper();
  }

  public static ZungAnxietyDataMapper_Factory create() {
    return INSTANCE;
  }

  public static ZungAnxietyDataMapper newInstance() {
    return new ZungAnxietyDataMapper();
  }
}
