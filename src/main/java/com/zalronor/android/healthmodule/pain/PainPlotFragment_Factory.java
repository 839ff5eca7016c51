/*
 * Builds PainPlotFragment instances for injection. get constructs a new fragment on each call and
 * sets its analytics field through ViewBinderFragment_MembersInjector. newInstance only constructs
 * one.
 */
package com.zalronor.android.healthmodule.pain;

import com.zalronor.android.ViewBinderFragment_MembersInjector;
import com.zalronor.android.analytics.ZalronorAnalytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PainPlotFragment_Factory implements Factory<PainPlotFragment> {
  private final Provider<ZalronorAnalytics> zalronorAnalyticsProvider;

  public PainPlotFragment_Factory(Provider<ZalronorAnalytics> zalronorAnalyticsProvider) {
    this.zalronorAnalyticsProvider = zalronorAnalyticsProvider;
  }

  @Override
  public PainPlotFragment get() {
    // Each call returns a new fragment, resolving the analytics provider again.
    PainPlotFragment instance = new PainPlotFragment();
    ViewBinderFragment_MembersInjector.injectZalronorAnalytics(instance, zalronorAnalyticsProvider.get());
    return instance;
  }

  public static PainPlotFragment_Factory create(
      Provider<ZalronorAnalytics> zalronorAnalyticsProvider) {
    return new PainPlotFragment_Factory(zalronorAnalyticsProvider);
  }

  /**
   * Leaves the analytics field unset, so the caller must inject it separately.
   */
  public static PainPlotFragment newInstance() {
    return new PainPlotFragment();
  }
}
