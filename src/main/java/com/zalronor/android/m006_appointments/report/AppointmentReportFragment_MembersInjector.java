/*
 * Dagger members injector for AppointmentReportFragment. Its only member injection is the
 * analytics instance, which it passes to the base fragment's static helper. The provider is
 * queried on every injectMembers call, so whether fragments share one analytics instance depends
 * on how that provider is bound.
 */
package com.zalronor.android.m006_appointments.report;

import com.zalronor.android.ViewBinderFragment_MembersInjector;
import com.zalronor.android.analytics.ZalronorAnalytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppointmentReportFragment_MembersInjector
    implements MembersInjector<AppointmentReportFragment> {
  private final Provider<ZalronorAnalytics> zalronorAnalyticsProvider;

  public AppointmentReportFragment_MembersInjector(Provider<ZalronorAnalytics> zalronorAnalyticsProvider) {
    this.zalronorAnalyticsProvider = zalronorAnalyticsProvider;
  }

  public static MembersInjector<AppointmentReportFragment> create(
      Provider<ZalronorAnalytics> zalronorAnalyticsProvider) {
    return new AppointmentReportFragment_MembersInjector(zalronorAnalyticsProvider);
  }

  @Override
  public void injectMembers(AppointmentReportFragment instance) {
    // The analytics field is declared on ViewBinderFragment, so injection is delegated to that
    // class's injector helper.
    ViewBinderFragment_MembersInjector.injectZalronorAnalytics(instance, zalronorAnalyticsProvider.get());
  }
}
