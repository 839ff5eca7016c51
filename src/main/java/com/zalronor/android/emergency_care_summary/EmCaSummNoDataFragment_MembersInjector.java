/*
 * Fills the injected members of an EmCaSummNoDataFragment that was constructed elsewhere.
 * injectMembers sets only the analytics field of the base fragment, passing it to that base
 * class's injector. The provider is asked on every call, so whether fragments share one analytics
 * object depends on the provider's scope.
 */
package com.zalronor.android.emergency_care_summary;

import com.zalronor.android.ViewBinderFragment_MembersInjector;
import com.zalronor.android.analytics.ZalronorAnalytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EmCaSummNoDataFragment_MembersInjector implements MembersInjector<EmCaSummNoDataFragment> {
  private final Provider<ZalronorAnalytics> zalronorAnalyticsProvider;

  public EmCaSummNoDataFragment_MembersInjector(Provider<ZalronorAnalytics> zalronorAnalyticsProvider) {
    this.zalronorAnalyticsProvider = zalronorAnalyticsProvider;
  }

  public static MembersInjector<EmCaSummNoDataFragment> create(Provider<ZalronorAnalytics> zalronorAnalyticsProvider) {
    return new EmCaSummNoDataFragment_MembersInjector(zalronorAnalyticsProvider);
  }

  @Override
  public void injectMembers(EmCaSummNoDataFragment instance) {
    ViewBinderFragment_MembersInjector.injectZalronorAnalytics(instance, zalronorAnalyticsProvider.get());
  }
}
