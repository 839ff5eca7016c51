/*
 * Dagger factory that creates EmCaSummEditionFragment with its no-argument constructor and then
 * sets the analytics dependency declared by ViewBinderFragment. The provider is asked on each get
 * call; newInstance returns a fragment without that injection.
 */
package com.zalronor.android.emergency_care_summary;

import com.zalronor.android.ViewBinderFragment_MembersInjector;
import com.zalronor.android.analytics.ZalronorAnalytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EmCaSummEditionFragment_Factory implements Factory<EmCaSummEditionFragment> {
  private final Provider<ZalronorAnalytics> zalronorAnalyticsProvider;

  public EmCaSummEditionFragment_Factory(Provider<ZalronorAnalytics> zalronorAnalyticsProvider) {
    this.zalronorAnalyticsProvider = zalronorAnalyticsProvider;
  }

  @Override
  public EmCaSummEditionFragment get() {
    EmCaSummEditionFragment instance = new EmCaSummEditionFragment();
    // The fragment must not use analytics before this call, since the constructor does not set it.
    ViewBinderFragment_MembersInjector.injectZalronorAnalytics(instance, zalronorAnalyticsProvider.get());
    return instance;
  }

  public static EmCaSummEditionFragment_Factory create(
      Provider<ZalronorAnalytics> zalronorAnalyticsProvider) {
    return new EmCaSummEditionFragment_Factory(zalronorAnalyticsProvider);
  }

  public static EmCaSummEditionFragment newInstance() {
    return new EmCaSummEditionFragment();
  }
}
