/*
 * Sets the analytics field that PainPlotFragment inherits from ViewBinderFragment on an instance
 * that already exists. The provider is resolved again at each injectMembers call.
 */
package com.zalronor.android.healthmodule.pain;

import com.zalronor.android.ViewBinderFragment_MembersInjector;
import com.zalronor.android.analytics.ZalronorAnalytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PainPlotFragment_MembersInjector implements MembersInjector<PainPlotFragment> {
  private final Provider<ZalronorAnalytics> zalronorAnalyticsProvider;

  public PainPlotFragment_MembersInjector(Provider<ZalronorAnalytics> zalronorAnalyticsProvider) {
    this.zalronorAnalyticsProvider = zalronorAnalyticsProvider;
  }

  public static MembersInjector<PainPlotFragment> create(
      Provider<ZalronorAnalytics> zalronorAnalyticsProvider) {
    return new PainPlotFragment_MembersInjector(zalronorAnalyticsProvider);
  }

  /**
   * Only the inherited analytics field is set; PainPlotFragment declares no injected fields of its
   * own.
   */
  @Override
  public void injectMembers(PainPlotFragment instance) {
    ViewBinderFragment_MembersInjector.injectZalronorAnalytics(instance, zalronorAnalyticsProvider.get());
  }
}
