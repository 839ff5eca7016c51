/*
 * Stateless Dagger factory for EmailConfirmationServicesResult. create() hands out one shared
 * instance, while get() and newInstance() each build a new empty result whose code is 0.
 */
package com.zalronor.android.home.fragments;

import dagger.internal.Factory;

public final class EmailConfirmationServicesResult_Factory implements Factory<EmailConfirmationServicesResult> {
  /**
   * Sharing one instance is possible because the factory holds no state.
   */
  private static final EmailConfirmationServicesResult_Factory INSTANCE = new EmailConfirmationServicesResult_Factory();

  @Override
  public EmailConfirmationServicesResult get() {  
    return new EmailConfirmationServicesResult();
  }

  public static EmailConfirmationServicesResult_Factory create() {
    return INSTANCE;
  }

  public static EmailConfirmationServicesResult newInstance() {
    return new EmailConfirmationServicesResult();
  }
}
