/*
 * Gives a PrescriptionsFragment its analytics dependency through Dagger. create wraps a provider,
 * and injectMembers takes one instance from it per call. That instance goes to the
 * ViewBinderFragment injector, which sets the field declared on that superclass.
 */
package com.zalronor.android.m006_appointments.report;

import com.zalronor.android.ViewBinderFragment_MembersInjector;
import com.zalronor.android.analytics.ZalronorAnalytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PrescriptionsFragment_MembersInjector implements MembersInjector<PrescriptionsFragment> {
  private final Provider<ZalronorAnalytics> zalronorAnalyticsProvider;

  public PrescriptionsFragment_MembersInjector(Provider<ZalronorAnalytics> zalronorAnalyticsProvider) {
    this.zalronorAnalyticsProvider = zalronorAnalyticsProvider;
  }

  public static MembersInjector<PrescriptionsFragment> create(
      Provider<ZalronorAnalytics> zalronorAnalyticsProvider) {
    return new PrescriptionsFragment_MembersInjector(zalronorAnalyticsProvider);
  }

  @Override
  public void injectMembers(PrescriptionsFragment instance) {
    // get() runs on every injection, so whether fragments share one analytics object depends on
    // the provider's scope.
    ViewBinderFragment_MembersInjector.injectZalronorAnalytics(instance, zalronorAnalyticsProvider.get());
  }
}
