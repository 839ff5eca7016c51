/*
 * Implements dagger's MembersInjector for WeightPlotFragment. Injection only assigns the
 * ZalronorAnalytics value, through ViewBinderFragment's own injector, using whatever the provider
 * returns at the moment injectMembers is called.
 */
package com.zalronor.android.healthmodule.weight;

import com.zalronor.android.ViewBinderFragment_MembersInjector;
import com.zalronor.android.analytics.ZalronorAnalytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WeightPlotFragment_MembersInjector implements MembersInjector<WeightPlotFragment> {
  private final Provider<ZalronorAnalytics> zalronorAnalyticsProvider;

  public WeightPlotFragment_MembersInjector(Provider<ZalronorAnalytics> zalronorAnalyticsProvider) {
    this.zalronorAnalyticsProvider = zalronorAnalyticsProvider;
  }

  public static MembersInjector<WeightPlotFragment> create(
      Provider<ZalronorAnalytics> zalronorAnalyticsProvider) {
    return new WeightPlotFragment_MembersInjector(zalronorAnalyticsProvider);
  }

  @Override
  public void injectMembers(WeightPlotFragment instance) {
    ViewBinderFragment_MembersInjector.injectZalronorAnalytics(instance, zalronorAnalyticsProvider.get());
  }
}
