/*
 * Dagger members injector for MeasuresFragment. It only injects the analytics instance, using the
 * base ViewBinderFragment injector helper. The provider is queried each time injectMembers runs.
 */
package com.zalronor.android.m006_appointments.report;

import com.zalronor.android.ViewBinderFragment_MembersInjector;
import com.zalronor.android.analytics.ZalronorAnalytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MeasuresFragment_MembersInjector implements MembersInjector<MeasuresFragment> {
  private final Provider<ZalronorAnalytics> zalronorAnalyticsProvider;

  public MeasuresFragment_MembersInjector(Provider<ZalronorAnalytics> zalronorAnalyticsProvider) {
    this.zalronorAnalyticsProvider = zalronorAnalyticsProvider;
  }

  public static MembersInjector<MeasuresFragment> create(
      Provider<ZalronorAnalytics> zalronorAnalyticsProvider) {
    return new MeasuresFragment_MembersInjector(zalronorAnalyticsProvider);
  }

  @Override
  public void injectMembers(MeasuresFragment instance) {
    // The analytics field is declared on ViewBinderFragment, so injection is delegated to that
    // class's helper.
    ViewBinderFragment_MembersInjector.injectZalronorAnalytics(instance, zalronorAnalyticsProvider.get());
  }
}
