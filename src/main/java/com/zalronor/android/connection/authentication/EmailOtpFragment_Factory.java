/*
 * Dagger factory for EmailOtpFragment. get builds a new fragment on each call and sets its
 * ZalronorAnalytics through ViewBinderFragment_MembersInjector, while newInstance only constructs
 * one without that injection.
 */
package com.zalronor.android.connection.authentication;

import com.zalronor.android.ViewBinderFragment_MembersInjector;
import com.zalronor.android.analytics.ZalronorAnalytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EmailOtpFragment_Factory implements Factory<EmailOtpFragment> {
  private final Provider<ZalronorAnalytics> zalronorAnalyticsProvider;

  public EmailOtpFragment_Factory(Provider<ZalronorAnalytics> zalronorAnalyticsProvider) {
    this.zalronorAnalyticsProvider = zalronorAnalyticsProvider;
  }

  @Override
  public EmailOtpFragment get() {
    EmailOtpFragment instance = new EmailOtpFragment();
    // The analytics field belongs to ViewBinderFragment, so the parent's injector sets it;
    // EmailOtpFragment declares no injected members of its own.
    ViewBinderFragment_MembersInjector.injectZalronorAnalytics(instance, zalronorAnalyticsProvider.get());
    return instance;
  }

  public static EmailOtpFragment_Factory create(
      Provider<ZalronorAnalytics> zalronorAnalyticsProvider) {
    return new EmailOtpFragment_Factory(zalronorAnalyticsProvider);
  }

  public static EmailOtpFragment newInstance() {
    return new EmailOtpFragment();
  }
}
