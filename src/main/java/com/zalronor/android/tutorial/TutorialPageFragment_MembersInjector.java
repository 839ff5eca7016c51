/*
 * Sets the one injected field of an existing TutorialPageFragment, the ZalronorAnalytics field
 * declared on ViewBinderFragment. It does so by passing the provider's value to
 * ViewBinderFragment_MembersInjector.
 */
package com.zalronor.android.tutorial;

import com.zalronor.android.ViewBinderFragment_MembersInjector;
import com.zalronor.android.analytics.ZalronorAnalytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TutorialPageFragment_MembersInjector implements MembersInjector<TutorialPageFragment> {
  private final Provider<ZalronorAnalytics> zalronorAnalyticsProvider;

  public TutorialPageFragment_MembersInjector(Provider<ZalronorAnalytics> zalronorAnalyticsProvider) {
    this.zalronorAnalyticsProvider = zalronorAnalyticsProvider;
  }

  public static MembersInjector<TutorialPageFragment> create(
      Provider<ZalronorAnalytics> zalronorAnalyticsProvider) {
    return new TutorialPageFragment_MembersInjector(zalronorAnalyticsProvider);
  }

  @Override
  public void injectMembers(TutorialPageFragment instance) {
    // The provider is asked again on every call, so injecting the same fragment twice replaces the
    // field with whatever get() returns at that moment.
    ViewBinderFragment_MembersInjector.injectZalronorAnalytics(instance, zalronorAnalyticsProvider.get());
  }
}
