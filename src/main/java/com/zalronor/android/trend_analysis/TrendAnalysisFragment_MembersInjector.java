/*
 * Injects the analytics dependency into a TrendAnalysisFragment through Dagger's MembersInjector.
 * create and the constructor keep the Provider. Each injectMembers call takes a value from it and
 * passes it to the static method of ViewBinderFragment_MembersInjector, which sets it on the
 * instance.
 */
package com.zalronor.android.trend_analysis;

import com.zalronor.android.ViewBinderFragment_MembersInjector;
import com.zalronor.android.analytics.ZalronorAnalytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TrendAnalysisFragment_MembersInjector
    implements MembersInjector<TrendAnalysisFragment> {
  private final Provider<ZalronorAnalytics> zalronorAnalyticsProvider;

  public TrendAnalysisFragment_MembersInjector(Provider<ZalronorAnalytics> zalronorAnalyticsProvider) {
    this.zalronorAnalyticsProvider = zalronorAnalyticsProvider;
  }

  public static MembersInjector<TrendAnalysisFragment> create(
      Provider<ZalronorAnalytics> zalronorAnalyticsProvider) {
    return new TrendAnalysisFragment_MembersInjector(zalronorAnalyticsProvider);
  }

  @Override
  public void injectMembers(TrendAnalysisFragment instance) {
    // The provider is queried on every call, so whether fragments share one analytics object
    // depends on how that provider is bound.
    ViewBinderFragment_MembersInjector.injectZalronorAnalytics(instance, zalronorAnalyticsProvider.get());
  }
}
