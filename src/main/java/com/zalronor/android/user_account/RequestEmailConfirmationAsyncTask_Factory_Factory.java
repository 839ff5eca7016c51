/*
 * Builds RequestEmailConfirmationAsyncTask.Factory for the injection graph. get takes a service
 * from the provider and wraps it in a new Factory. create wraps a provider in this class.
 * newInstance builds a Factory directly from a service already at hand, without a provider.
 */
package com.zalronor.android.user_account;

import com.zalronor.android.home.fragments.EmailConfirmationService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RequestEmailConfirmationAsyncTask_Factory_Factory
        implements Factory<RequestEmailConfirmationAsyncTask.Factory> {
  private final Provider<EmailConfirmationService> emailConfirmationServiceProvider;

  public RequestEmailConfirmationAsyncTask_Factory_Factory(
      Provider<EmailConfirmationService> emailConfirmationServiceProvider) {
    this.emailConfirmationServiceProvider = emailConfirmationServiceProvider;
  }

  @Override
  public RequestEmailConfirmationAsyncTask.Factory get() {
    return new RequestEmailConfirmationAsyncTask.Factory(
        emailConfirmationServiceProvider.get());
  }

  public static RequestEmailConfirmationAsyncTask_Factory_Factory create(
      Provider<EmailConfirmationService> emailConfirmationServiceProvider) {
    return new RequestEmailConfirmationAsyncTask_Factory_Factory(
        emailConfirmationServiceProvider);
  }

  public static RequestEmailConfirmationAsyncTask.Factory newInstance(
      EmailConfirmationService emailConfirmationService) {
    return new RequestEmailConfirmationAsyncTask.Factory(emailConfirmationService);
  }
}
