/*
 * Injects into an existing AdvisorPainFragment the only member it sets, the analytics object
 * inherited from the base fragment, by passing it to the base class's injector.
 */
package com.zalronor.android.healthmodule.pain;

import com.zalronor.android.ViewBinderFragment_MembersInjector;
import com.zalronor.android.analytics.ZalronorAnalytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AdvisorPainFragment_MembersInjector implements MembersInjector<AdvisorPainFragment> {
  private final Provider<ZalronorAnalytics> zalronorAnalyticsProvider;

  public AdvisorPainFragment_MembersInjector(Provider<ZalronorAnalytics> zalronorAnalyticsProvider) {
    this.zalronorAnalyticsProvider = zalronorAnalyticsProvider;
  }

  public static MembersInjector<AdvisorPainFragment> create(Provider<ZalronorAnalytics> zalronorAnalyticsProvider) {
    return new AdvisorPainFragment_MembersInjector(zalronorAnalyticsProvider);
  }

  @Override
  public void injectMembers(AdvisorPainFragment instance) {
    ViewBinderFragment_MembersInjector.injectZalronorAnalytics(instance, zalronorAnalyticsProvider.get());
  }
}
