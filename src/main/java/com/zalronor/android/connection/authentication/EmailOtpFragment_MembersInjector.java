/*
 * Sets the analytics dependency on an EmailOtpFragment that already exists, delegating to
 * ViewBinderFragment_MembersInjector because the field is declared in the parent class. create
 * wraps the provider once, and injectMembers can then be applied to any number of fragments.
 */
package com.zalronor.android.connection.authentication;

import com.zalronor.android.ViewBinderFragment_MembersInjector;
import com.zalronor.android.analytics.ZalronorAnalytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EmailOtpFragment_MembersInjector implements MembersInjector<EmailOtpFragment> {
  private final Provider<ZalronorAnalytics> zalronorAnalyticsProvider;

  public EmailOtpFragment_MembersInjector(Provider<ZalronorAnalytics> zalronorAnalyticsProvider) {
    this.zalronorAnalyticsProvider = zalronorAnalyticsProvider;
  }

  /**
   * Each call makes a new injector that holds the given provider.
   */
  public static MembersInjector<EmailOtpFragment> create(
      Provider<ZalronorAnalytics> zalronorAnalyticsProvider) {
    return new EmailOtpFragment_MembersInjector(zalronorAnalyticsProvider);
  }

  @Override
  public void injectMembers(EmailOtpFragment instance) {
    // A new ZalronorAnalytics is requested from the provider on each call; any scoping is decided by
    // the provider.
    ViewBinderFragment_MembersInjector.injectZalronorAnalytics(instance, zalronorAnalyticsProvider.get());
  }
}
