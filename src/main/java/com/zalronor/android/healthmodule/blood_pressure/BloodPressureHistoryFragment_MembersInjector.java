/*
 * Supplies the fragment's analytics field. injectMembers takes a ZalronorAnalytics from the
 * provider on each call and sets it through the ViewBinderFragment injection helper, and create
 * wraps a provider in a new injector.
 */
package com.zalronor.android.healthmodule.blood_pressure;

import com.zalronor.android.ViewBinderFragment_MembersInjector;
import com.zalronor.android.analytics.ZalronorAnalytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BloodPressureHistoryFragment_MembersInjector implements MembersInjector<BloodPressureHistoryFragment> {
  private final Provider<ZalronorAnalytics> zalronorAnalyticsProvider;

  public BloodPressureHistoryFragment_MembersInjector(Provider<ZalronorAnalytics> zalronorAnalyticsProvider) {
    this.zalronorAnalyticsProvider = zalronorAnalyticsProvider;
  }

  public static MembersInjector<BloodPressureHistoryFragment> create(Provider<ZalronorAnalytics> zalronorAnalyticsProvider) {
    return new BloodPressureHistoryFragment_MembersInjector(zalronorAnalyticsProvider);
  }

  @Override
  public void injectMembers(BloodPressureHistoryFragment instance) {
    // get() is called anew for each injection, so the provider decides whether instances are
    // shared.
    ViewBinderFragment_MembersInjector.injectZalronorAnalytics(instance, zalronorAnalyticsProvider.get());
  }
}
