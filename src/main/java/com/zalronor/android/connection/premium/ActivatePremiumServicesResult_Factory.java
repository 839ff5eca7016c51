/*
 * Dagger factory for ActivatePremiumServicesResult: a single shared factory instance whose get
 * returns a new empty result on every call.
 */
package com.zalronor.android.connection.premium;

import dagger.internal.Factory;

public final class ActivatePremiumServicesResult_Factory implements Factory<ActivatePremiumServicesResult> {
  private static final ActivatePremiumServicesResult_Factory INSTANCE = new ActivatePremiumServicesResult_Factory();

  @Override
  public ActivatePremiumServicesResult get() {
    return new ActivatePremiumServicesResult();
  }

  public static ActivatePremiumServicesResult_Factory create() {
    return INSTANCE;
  }

  public static ActivatePremiumServicesResult newInstance() {
    return new ActivatePremiumServicesResult();
  }
}
