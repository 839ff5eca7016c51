/*
 * Lets Dagger fill the analytics dependency of an existing GlycemiaPlotFragment, for instances it
 * did not construct. Injection goes through the ViewBinderFragment injector, because the fragment
 * declares no injected fields of its own.
 */
package com.zalronor.android.healthmodule.diabetes;

import com.zalronor.android.ViewBinderFragment_MembersInjector;
import com.zalronor.android.analytics.ZalronorAnalytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GlycemiaPlotFragment_MembersInjector
    implements MembersInjector<GlycemiaPlotFragment> {
  private final Provider<ZalronorAnalytics> zalronorAnalyticsProvider;

  public GlycemiaPlotFragment_MembersInjector(
      Provider<ZalronorAnalytics> zalronorAnalyticsProvider) {
    this.zalronorAnalyticsProvider = zalronorAnalyticsProvider;
  }

  public static MembersInjector<GlycemiaPlotFragment> create(
      Provider<ZalronorAnalytics> zalronorAnalyticsProvider) {
    return new GlycemiaPlotFragment_MembersInjector(zalronorAnalyticsProvider);
  }

  @Override
  public void injectMembers(GlycemiaPlotFragment instance) {
    // Queries the provider on every call, so injecting the same fragment twice may assign a
    // different instance.
    ViewBinderFragment_MembersInjector.injectZalronorAnalytics(instance, zalronorAnalyticsProvider.get());
  }
}
