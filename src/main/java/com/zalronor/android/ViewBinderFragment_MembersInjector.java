/*
 * Fills the zalronorAnalytics field of a ViewBinderFragment during member injection. injectMembers
 * takes a value from the provider on each call and passes it to the static setter, which can also
 * be called directly with any instance and value.
 */
package com.zalronor.android;

import com.zalronor.android.analytics.ZalronorAnalytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ViewBinderFragment_MembersInjector implements MembersInjector<ViewBinderFragment> {
  private final Provider<ZalronorAnalytics> zalronorAnalyticsProvider;

  public ViewBinderFragment_MembersInjector(Provider<ZalronorAnalytics> zalronorAnalyticsProvider) {
    this.zalronorAnalyticsProvider = zalronorAnalyticsProvider;
  }

  public static MembersInjector<ViewBinderFragment> create(Provider<ZalronorAnalytics> zalronorAnalyticsProvider) {
    return new ViewBinderFragment_MembersInjector(zalronorAnalyticsProvider);
  }

  @Override
  public void injectMembers(ViewBinderFragment instance) {
    injectZalronorAnalytics(instance, zalronorAnalyticsProvider.get());
  }

  public static void injectZalronorAnalytics(ViewBinderFragment instance, ZalronorAnalytics zalronorAnalytics) {
    // The field is written directly from this class, so it must not be private; a null argument is
    // stored as given.
    instance.zalronorAnalytics = zalronorAnalytics;
  }
}
