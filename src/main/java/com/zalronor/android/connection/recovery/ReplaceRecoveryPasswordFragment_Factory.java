/*
 * Builds ReplaceRecoveryPasswordFragment instances for Dagger. get() constructs a fragment and
 * injects the provider's analytics object through the base class's members injector. newInstance
 * skips injection, and create only wraps the provider.
 */
package com.zalronor.android.connection.recovery;

import com.zalronor.android.ViewBinderFragment_MembersInjector;
import com.zalronor.android.analytics.ZalronorAnalytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReplaceRecoveryPasswordFragment_Factory implements Factory<ReplaceRecoveryPasswordFragment> {
  private final Provider<ZalronorAnalytics> zalronorAnalyticsProvider;

  public ReplaceRecoveryPasswordFragment_Factory(Provider<ZalronorAnalytics> zalronorAnalyticsProvider) {
    this.zalronorAnalyticsProvider = zalronorAnalyticsProvider;
  }

  @Override
  public ReplaceRecoveryPasswordFragment get() {
    // The provider is queried once per get(), so each fragment gets whatever it yields at that
    // call.
    ReplaceRecoveryPasswordFragment instance = new ReplaceRecoveryPasswordFragment();
    ViewBinderFragment_MembersInjector.injectZalronorAnalytics(instance, zalronorAnalyticsProvider.get());
    return instance;
  }

  public static ReplaceRecoveryPasswordFragment_Factory create(Provider<ZalronorAnalytics> zalronorAnalyticsProvider) {
    return new ReplaceRecoveryPasswordFragment_Factory(zalronorAnalyticsProvider);
  }

  /**
   * The fragment returned here has no analytics set; the matching members injector can fill it
   * afterwards.
   */
  public static ReplaceRecoveryPasswordFragment newInstance() {
    return new ReplaceRecoveryPasswordFragment();
  }
}
