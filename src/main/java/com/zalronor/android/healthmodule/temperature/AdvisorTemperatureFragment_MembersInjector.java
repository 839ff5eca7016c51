/*
 * Dagger members injector for the fragment: on each injectMembers call it takes a
 * ZalronorAnalytics from the provider and hands it to the ViewBinderFragment injector.
 */
package com.zalronor.android.healthmodule.temperature;

import com.zalronor.android.ViewBinderFragment_MembersInjector;
import com.zalronor.android.analytics.ZalronorAnalytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AdvisorTemperatureFragment_MembersInjector implements MembersInjector<AdvisorTemperatureFragment> {
  private final Provider<ZalronorAnalytics> zalronorAnalyticsProvider;

  public AdvisorTemperatureFragment_MembersInjector(Provider<ZalronorAnalytics> zalronorAnalyticsProvider) {
    this.zalronorAnalyticsProvider = zalronorAnalyticsProvider;
  }

  public static MembersInjector<AdvisorTemperatureFragment> create(
      Provider<ZalronorAnalytics> zalronorAnalyticsProvider) {
    return new AdvisorTemperatureFragment_MembersInjector(zalronorAnalyticsProvider);
  }

  @Override
  public void injectMembers(AdvisorTemperatureFragment instance) {
    // The provider is queried on every injection, so each fragment gets whatever instance the
    // provider yields at that moment.
    ViewBinderFragment_MembersInjector.injectZalronorAnalytics(instance, zalronorAnalyticsProvider.get());
  }
}
