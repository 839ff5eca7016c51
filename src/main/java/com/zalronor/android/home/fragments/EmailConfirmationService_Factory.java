/*
 * Dagger factory that builds EmailConfirmationService by calling its empty constructor and then
 * filling its result field from a provider.
 */
package com.zalronor.android.home.fragments;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EmailConfirmationService_Factory implements Factory<EmailConfirmationService> {
  private final Provider<EmailConfirmationServicesResult> resultProvider;

  public EmailConfirmationService_Factory(
      Provider<EmailConfirmationServicesResult> resultProvider) {
    this.resultProvider = resultProvider;
  }

  @Override
  public EmailConfirmationService get() {
    EmailConfirmationService instance = new EmailConfirmationService();
    // Injection must follow construction. Each get() call asks the provider for a result.
    EmailConfirmationService_MembersInjector.injectResult(instance, resultProvider.get());
    return instance;
  }

  public static EmailConfirmationService_Factory create(
      Provider<EmailConfirmationServicesResult> resultProvider) {
    // Each call wraps the given provider in a new factory.
    return new EmailConfirmationService_Factory(resultProvider);
  }

  /**
   * Skips field injection, so result stays null until requestEmailConfirmation assigns it.
   */
  public static EmailConfirmationService newInstance() {
    return new EmailConfirmationService();
  }
}
