/*
 * Dagger factory for DataValidator, which needs no dependencies. create() shares one instance, and
 * get() and newInstance() each return a new validator.
 */
package com.zalronor.android.tools;

import dagger.internal.Factory;

public final class DataValidator_Factory implements Factory<DataValidator> {
  private static final DataValidator_Factory INSTANCE = new DataValidator_Factory();

  @Override
  public DataValidator get() {
    return new DataValidator();
  }

  public static DataValidator_Factory create() {
    return INSTANCE;
  }

  public static DataValidator newInstance() {
    return new DataValidator();
  }
}
