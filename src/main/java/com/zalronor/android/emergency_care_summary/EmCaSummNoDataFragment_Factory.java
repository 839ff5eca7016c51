/*
 * Builds EmCaSummNoDataFragment instances for dependency injection. get creates a fragment with
 * its no-argument constructor and then sets the analytics member of the base fragment, asking the
 * provider for a value on each call.
 */
package com.zalronor.android.emergency_care_summary;

import com.zalronor.android.ViewBinderFragment_MembersInjector;
import com.zalronor.android.analytics.ZalronorAnalytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EmCaSummNoDataFragment_Factory implements Factory<EmCaSummNoDataFragment> {
  private final Provider<ZalronorAnalytics> zalronorAnalyticsProvider;

  public EmCaSummNoDataFragment_Factory(Provider<ZalronorAnalytics> zalronorAnalyticsProvider) {
    this.zalronorAnalyticsProvider = zalronorAnalyticsProvider;
  }

  @Override
  public EmCaSummNoDataFragment get() {
    EmCaSummNoDataFragment instance = new EmCaSummNoDataFragment();
    ViewBinderFragment_MembersInjector.injectZalronorAnalytics(instance, zalronorAnalyticsProvider.get());
    return instance;
  }

  public static EmCaSummNoDataFragment_Factory create(Provider<ZalronorAnalytics> zalronorAnalyticsProvider) {
    return new EmCaSummNoDataFragment_Factory(zalronorAnalyticsProvider);
  }

  /**
   * The fragment returned here has no members set; they must be injected separately before use.
   */
  public static EmCaSummNoDataFragment newInstance() {
    return new EmCaSummNoDataFragment();
  }
}
