/*
 * Sets the analytics dependency on a ReplaceRecoveryPasswordFragment built outside the factory.
 * The work is delegated to ViewBinderFragment's injector, because the only injected field belongs
 * to that base class.
 */
package com.zalronor.android.connection.recovery;

import com.zalronor.android.ViewBinderFragment_MembersInjector;
import com.zalronor.android.analytics.ZalronorAnalytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReplaceRecoveryPasswordFragment_MembersInjector implements MembersInjector<ReplaceRecoveryPasswordFragment> {
  private final Provider<ZalronorAnalytics> zalronorAnalyticsProvider;

  public ReplaceRecoveryPasswordFragment_MembersInjector(Provider<ZalronorAnalytics> zalronorAnalyticsProvider) {
    this.zalronorAnalyticsProvider = zalronorAnalyticsProvider;
  }

  public static MembersInjector<ReplaceRecoveryPasswordFragment> create(Provider<ZalronorAnalytics> zalronorAnalyticsProvider) {
    return new ReplaceRecoveryPasswordFragment_MembersInjector(zalronorAnalyticsProvider);
  }

  @Override
  public void injectMembers(ReplaceRecoveryPasswordFragment instance) {
    // The provider is asked on every call, so each injected fragment gets a fresh lookup.
    ViewBinderFragment_MembersInjector.injectZalronorAnalytics(instance, zalronorAnalyticsProvider.get());
  }
}
