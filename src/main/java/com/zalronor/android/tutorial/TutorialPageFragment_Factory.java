/*
 * Gives Dagger a source of new TutorialPageFragment objects: get builds a separate fragment on
 * each call and sets its analytics field from the stored provider.
 */
package com.zalronor.android.tutorial;

import com.zalronor.android.ViewBinderFragment_MembersInjector;
import com.zalronor.android.analytics.ZalronorAnalytics;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds the fragment through its plain constructor, then fills the ZalronorAnalytics field declared
 * on ViewBinderFragment.
 */
public final class TutorialPageFragment_Factory implements Factory<TutorialPageFragment> {
  private final Provider<ZalronorAnalytics> zalronorAnalyticsProvider;

  public TutorialPageFragment_Factory(Provider<ZalronorAnalytics> zalronorAnalyticsProvider) {
    this.zalronorAnalyticsProvider = zalronorAnalyticsProvider;
  }

  @Override
  public TutorialPageFragment get() {
    TutorialPageFragment instance = newInstance();
    ViewBinderFragment_MembersInjector.injectZalronorAnalytics(instance, zalronorAnalyticsProvider.get());
    return instance;
  }

  public static TutorialPageFragment_Factory create(
      Provider<ZalronorAnalytics> zalronorAnalyticsProvider) {
    return new TutorialPageFragment_Factory(zalronorAnalyticsProvider);
  }

  /**
   * Runs only the constructor, which installs an empty arguments Bundle so withImage, withTitle
   * and withText can be chained. The analytics field stays unset on this path.
   */
  public static TutorialPageFragment newInstance() {
    return new TutorialPageFragment();
  }
}
