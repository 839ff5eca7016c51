/*
 * Creates AdvisorPainFragment instances for Dagger: get() builds a new fragment with the
 * no-argument constructor and sets its analytics dependency from the provider through the base
 * fragment's injector.
 */
package com.zalronor.android.healthmodule.pain;

import com.zalronor.android.ViewBinderFragment_MembersInjector;
import com.zalronor.android.analytics.ZalronorAnalytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdvisorPainFragment_Factory implements Factory<AdvisorPainFragment> {
  private final Provider<ZalronorAnalytics> zalronorAnalyticsProvider;

  public AdvisorPainFragment_Factory(Provider<ZalronorAnalytics> zalronorAnalyticsProvider) {
    this.zalronorAnalyticsProvider = zalronorAnalyticsProvider;
  }

  @Override
  public AdvisorPainFragment get() {
    AdvisorPainFragment instance = new AdvisorPainFragment();
    ViewBinderFragment_MembersInjector.injectZalronorAnalytics(instance, zalronorAnalyticsProvider.get());
    return instance;
  }

  public static AdvisorPainFragment_Factory create(Provider<ZalronorAnalytics> zalronorAnalyticsProvider) {
    return new AdvisorPainFragment_Factory(zalronorAnalyticsProvider);
  }

  /**
   * Returns a fragment with no members injected.
   */
  public static AdvisorPainFragment newInstance() {
    return new AdvisorPainFragment();
  }
}
