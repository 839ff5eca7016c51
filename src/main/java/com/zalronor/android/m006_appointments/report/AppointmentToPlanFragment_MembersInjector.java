/*
 * Dagger members injector for AppointmentToPlanFragment. It injects the analytics instance through
 * the base ViewBinderFragment injector, asking the provider for an instance each time
 * injectMembers runs. No members of the subclass itself are injected here, only the one declared
 * on the base fragment.
 */
package com.zalronor.android.m006_appointments.report;

import com.zalronor.android.ViewBinderFragment_MembersInjector;
import com.zalronor.android.analytics.ZalronorAnalytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppointmentToPlanFragment_MembersInjector
    implements MembersInjector<AppointmentToPlanFragment> {
  private final Provider<ZalronorAnalytics> zalronorAnalyticsProvider;

  public AppointmentToPlanFragment_MembersInjector(
      Provider<ZalronorAnalytics> zalronorAnalyticsProvider) {
    this.zalronorAnalyticsProvider = zalronorAnalyticsProvider;
  }

  public static MembersInjector<AppointmentToPlanFragment> create(
      Provider<ZalronorAnalytics> zalronorAnalyticsProvider) {
    return new AppointmentToPlanFragment_MembersInjector(zalronorAnalyticsProvider);
  }

  @Override
  public void injectMembers(AppointmentToPlanFragment instance) {
    // This routes through the base class helper because the analytics field lives on
    // ViewBinderFragment.
    ViewBinderFragment_MembersInjector.injectZalronorAnalytics(instance, zalronorAnalyticsProvider.get());
  }
}
