/*
 * Fills the injected analytics field of AppointmentInformationFragment from a provider. It first
 * hands the instance to the ViewBinderFragment injector, then sets the field declared on this
 * class.
 */
package com.zalronor.android.m006_appointments.information;

import com.zalronor.android.ViewBinderFragment_MembersInjector;
import com.zalronor.android.analytics.ZalronorAnalytics;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppointmentInformationFragment_MembersInjector implements MembersInjector<AppointmentInformationFragment> {
  private final Provider<ZalronorAnalytics> zalronorAnalyticsProvider;

  public AppointmentInformationFragment_MembersInjector(
      Provider<ZalronorAnalytics> zalronorAnalyticsProvider) {
    this.zalronorAnalyticsProvider = zalronorAnalyticsProvider;
  }

  public static MembersInjector<AppointmentInformationFragment> create(
      Provider<ZalronorAnalytics> zalronorAnalyticsProvider) {
    return new AppointmentInformationFragment_MembersInjector(zalronorAnalyticsProvider);
  }

  @Override
  public void injectMembers(AppointmentInformationFragment instance) {
    ViewBinderFragment_MembersInjector.injectZalronorAnalytics(instance, zalronorAnalyticsProvider.get());
    // Each assignment calls the provider's get() separately, so each field receives whatever the
    // provider returns on that call.
    injectZalronorAnalytics(instance, zalronorAnalyticsProvider.get());
  }

  public static void injectZalronorAnalytics(AppointmentInformationFragment instance,
      ZalronorAnalytics zalronorAnalytics) {
    instance.zalronorAnalytics = zalronorAnalytics;
  }
}
