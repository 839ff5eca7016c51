/*
 * Dagger members injector that fills the result field of an existing EmailConfirmationService from
 * a provider. The factory can also call its static setter directly.
 */
package com.zalronor.android.home.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EmailConfirmationService_MembersInjector implements MembersInjector<EmailConfirmationService> {
  private final Provider<EmailConfirmationServicesResult> resultProvider;

  public EmailConfirmationService_MembersInjector(
      Provider<EmailConfirmationServicesResult> resultProvider) {
    this.resultProvider = resultProvider;
  }

  public static MembersInjector<EmailConfirmationService> create(Provider<EmailConfirmationServicesResult> resultProvider) {
    return new EmailConfirmationService_MembersInjector(resultProvider);
  }

  @Override
  public void injectMembers(EmailConfirmationService instance) {
    // Each call asks the provider again, so injecting twice may replace the earlier value.
    injectResult(instance, resultProvider.get());
  }

  public static void injectResult(EmailConfirmationService instance,
      EmailConfirmationServicesResult result) {
    // A direct field write works because the field has package access and this class is in the
    // same package.
    instance.result = result;
  }
}
