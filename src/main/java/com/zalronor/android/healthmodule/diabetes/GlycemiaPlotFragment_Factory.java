/*
 * Builds GlycemiaPlotFragment instances for Dagger. get() calls the no-argument constructor and
 * then injects the analytics object declared on ViewBinderFragment. create only wraps the
 * provider, and newInstance builds a fragment without any injection.
 */
package com.zalronor.android.healthmodule.diabetes;

import com.zalronor.android.ViewBinderFragment_MembersInjector;
import com.zalronor.android.analytics.ZalronorAnalytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GlycemiaPlotFragment_Factory implements Factory<GlycemiaPlotFragment> {
  private final Provider<ZalronorAnalytics> zalronorAnalyticsProvider;

  public GlycemiaPlotFragment_Factory(Provider<ZalronorAnalytics> zalronorAnalyticsProvider) {
    this.zalronorAnalyticsProvider = zalronorAnalyticsProvider;
  }

  @Override
  public GlycemiaPlotFragment get() {
    GlycemiaPlotFragment instance = new GlycemiaPlotFragment();
    // The provider is asked on each get(), so each fragment receives whatever instance the
    // provider returns at that moment.
    ViewBinderFragment_MembersInjector.injectZalronorAnalytics(instance, zalronorAnalyticsProvider.get());
    return instance;
  }

  public static GlycemiaPlotFragment_Factory create(
      Provider<ZalronorAnalytics> zalronorAnalyticsProvider) {
    return new GlycemiaPlotFragment_Factory(zalronorAnalyticsProvider);
  }

  /** Proxies {@link GlycemiaPlotFragment#GlycemiaPlotFragment()}. */
  public static GlycemiaPlotFragment newInstance() {
    // Unlike get(), this leaves the analytics field unset.
    return new GlycemiaPlotFragment();
  }
}
