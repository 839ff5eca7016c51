/*
 * Builds TemperaturePlotFragment instances for Dagger. get() constructs a new fragment and sets
 * its analytics field through the base ViewBinderFragment injector. create wraps a provider, and
 * newInstance returns a bare fragment with nothing injected.
 */
package com.zalronor.android.healthmodule.temperature;

import com.zalronor.android.ViewBinderFragment_MembersInjector;
import com.zalronor.android.analytics.ZalronorAnalytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TemperaturePlotFragment_Factory implements Factory<TemperaturePlotFragment> {
  private final Provider<ZalronorAnalytics> zalronorAnalyticsProvider;

  public TemperaturePlotFragment_Factory(Provider<ZalronorAnalytics> zalronorAnalyticsProvider) {
    this.zalronorAnalyticsProvider = zalronorAnalyticsProvider;
  }

  @Override
  public TemperaturePlotFragment get() {
    // Each get() returns a new fragment, so callers holding one instance must keep it themselves.
    TemperaturePlotFragment instance = new TemperaturePlotFragment();
    ViewBinderFragment_MembersInjector.injectZalronorAnalytics(instance, zalronorAnalyticsProvider.get());
    return instance;
  }

  public static TemperaturePlotFragment_Factory create(
      Provider<ZalronorAnalytics> zalronorAnalyticsProvider) {
    return new TemperaturePlotFragment_Factory(zalronorAnalyticsProvider);
  }

  /**
   * Skips analytics injection, so the analytics field stays unset.
   */
  public static TemperaturePlotFragment newInstance() {
    return new TemperaturePlotFragment();
  }
}
