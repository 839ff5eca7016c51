/*
 * Builds PasswordRecoveryFragment instances for Dagger. get() constructs a fragment and passes the
 * provider's analytics object to the base class's members injector. newInstance returns a fragment
 * with no injection. create only wraps the provider.
 */
package com.zalronor.android.connection.recovery;

import com.zalronor.android.ViewBinderFragment_MembersInjector;
import com.zalronor.android.analytics.ZalronorAnalytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PasswordRecoveryFragment_Factory implements Factory<PasswordRecoveryFragment> {
  private final Provider<ZalronorAnalytics> zalronorAnalyticsProvider;

  public PasswordRecoveryFragment_Factory(Provider<ZalronorAnalytics> zalronorAnalyticsProvider) {
    this.zalronorAnalyticsProvider = zalronorAnalyticsProvider;
  }

  @Override
  public PasswordRecoveryFragment get() {
    // The provider is asked once per get(), so each fragment receives whatever the provider yields
    // at that moment.
    PasswordRecoveryFragment instance = new PasswordRecoveryFragment();
    ViewBinderFragment_MembersInjector.injectZalronorAnalytics(instance, zalronorAnalyticsProvider.get());
    return instance;
  }

  public static PasswordRecoveryFragment_Factory create(Provider<ZalronorAnalytics> zalronorAnalyticsProvider) {
    return new PasswordRecoveryFragment_Factory(zalronorAnalyticsProvider);
  }

  public static PasswordRecoveryFragment newInstance() {
    return new PasswordRecoveryFragment();
  }
}
