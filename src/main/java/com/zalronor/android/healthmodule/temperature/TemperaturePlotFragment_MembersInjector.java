/*
 * Injects the analytics field that TemperaturePlotFragment inherits from ViewBinderFragment into
 * an existing instance. create and the constructor only store the provider, and injectMembers
 * resolves it on each call.
 */
package com.zalronor.android.healthmodule.temperature;

import com.zalronor.android.ViewBinderFragment_MembersInjector;
import com.zalronor.android.analytics.ZalronorAnalytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TemperaturePlotFragment_MembersInjector implements MembersInjector<TemperaturePlotFragment> {
  private final Provider<ZalronorAnalytics> zalronorAnalyticsProvider;

  public TemperaturePlotFragment_MembersInjector(
      Provider<ZalronorAnalytics> zalronorAnalyticsProvider) {
    this.zalronorAnalyticsProvider = zalronorAnalyticsProvider;
  }

  public static MembersInjector<TemperaturePlotFragment> create(
      Provider<ZalronorAnalytics> zalronorAnalyticsProvider) {
    return new TemperaturePlotFragment_MembersInjector(zalronorAnalyticsProvider);
  }

  @Override
  public void injectMembers(TemperaturePlotFragment instance) {
    ViewBinderFragment_MembersInjector.injectZalronorAnalytics(instance, zalronorAnalyticsProvider.get());
  }
}
