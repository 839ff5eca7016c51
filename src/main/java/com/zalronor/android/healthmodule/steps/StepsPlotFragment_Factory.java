/*
 * Dagger factory that builds the fragment through its no-argument constructor, then injects the
 * analytics instance into the field declared by ViewBinderFragment. get() asks the provider for a
 * value on every call, so each fragment receives whatever that provider supplies at that moment.
 */
package com.zalronor.android.healthmodule.steps;

import com.zalronor.android.ViewBinderFragment_MembersInjector;
import com.zalronor.android.analytics.ZalronorAnalytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StepsPlotFragment_Factory implements Factory<StepsPlotFragment> {
  private final Provider<ZalronorAnalytics> zalronorAnalyticsProvider;

  public StepsPlotFragment_Factory(Provider<ZalronorAnalytics> zalronorAnalyticsProvider) {
    this.zalronorAnalyticsProvider = zalronorAnalyticsProvider;
  }

  @Override
  public StepsPlotFragment get() {
    StepsPlotFragment instance = newInstance();
    ViewBinderFragment_MembersInjector.injectZalronorAnalytics(
        instance, zalronorAnalyticsProvider.get());
    return instance;
  }

  public static StepsPlotFragment_Factory create(
      Provider<ZalronorAnalytics> zalronorAnalyticsProvider) {
    return new StepsPlotFragment_Factory(zalronorAnalyticsProvider);
  }

  public static StepsPlotFragment newInstance() {
    return new StepsPlotFragment();
  }
}
