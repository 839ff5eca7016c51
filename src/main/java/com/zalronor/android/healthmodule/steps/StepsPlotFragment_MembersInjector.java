/*
 * Injects analytics into an already created fragment by delegating to ViewBinderFragment's
 * injector, since the only injected member lives in that base class. create and the constructor
 * only hold the provider, and each injectMembers call fetches a fresh value from it.
 */
package com.zalronor.android.healthmodule.steps;

import com.zalronor.android.ViewBinderFragment_MembersInjector;
import com.zalronor.android.analytics.ZalronorAnalytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StepsPlotFragment_MembersInjector implements MembersInjector<StepsPlotFragment> {
  private final Provider<ZalronorAnalytics> zalronorAnalyticsProvider;

  public StepsPlotFragment_MembersInjector(Provider<ZalronorAnalytics> zalronorAnalyticsProvider) {
    this.zalronorAnalyticsProvider = zalronorAnalyticsProvider;
  }

  public static MembersInjector<StepsPlotFragment> create(
      Provider<ZalronorAnalytics> zalronorAnalyticsProvider) {
    return new StepsPlotFragment_MembersInjector(zalronorAnalyticsProvider);
  }

  @Override
  public void injectMembers(StepsPlotFragment instance) {
    ViewBinderFragment_MembersInjector.injectZalronorAnalytics(
        instance, zalronorAnalyticsProvider.get());
  }
}
