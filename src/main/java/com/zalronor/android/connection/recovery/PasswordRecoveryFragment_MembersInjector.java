/*
 * Sets the analytics dependency on a PasswordRecoveryFragment created outside the factory. Only
 * the base class field is injected, through ViewBinderFragment's injector, because the fragment
 * declares no injected fields of its own.
 */
package com.zalronor.android.connection.recovery;

import com.zalronor.android.ViewBinderFragment_MembersInjector;
import com.zalronor.android.analytics.ZalronorAnalytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PasswordRecoveryFragment_MembersInjector implements MembersInjector<PasswordRecoveryFragment> {
  private final Provider<ZalronorAnalytics> zalronorAnalyticsProvider;

  public PasswordRecoveryFragment_MembersInjector(Provider<ZalronorAnalytics> zalronorAnalyticsProvider) {
    this.zalronorAnalyticsProvider = zalronorAnalyticsProvider;
  }

  public static MembersInjector<PasswordRecoveryFragment> create(Provider<ZalronorAnalytics> zalronorAnalyticsProvider) {
    return new PasswordRecoveryFragment_MembersInjector(zalronorAnalyticsProvider);
  }

  @Override
  public void injectMembers(PasswordRecoveryFragment instance) {
    // The provider is queried on every call, so injecting two fragments asks it twice.
    ViewBinderFragment_MembersInjector.injectZalronorAnalytics(instance, zalronorAnalyticsProvider.get());
  }
}
