/*
 * Dagger factory for SurveyQuestionFragment: get constructs the fragment through newInstance and
 * then injects the analytics dependency declared on ViewBinderFragment.
 */
package com.zalronor.android.advisors.survey;

import com.zalronor.android.ViewBinderFragment_MembersInjector;
import com.zalronor.android.analytics.ZalronorAnalytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SurveyQuestionFragment_Factory implements Factory<SurveyQuestionFragment> {
  private final Provider<ZalronorAnalytics> zalronorAnalyticsProvider;

  public SurveyQuestionFragment_Factory(Provider<ZalronorAnalytics> zalronorAnalyticsProvider) {
    this.zalronorAnalyticsProvider = zalronorAnalyticsProvider;
  }

  @Override
  public SurveyQuestionFragment get() {
    // The constructor sets an empty arguments bundle, so a fragment returned by get is ready for
    // the with- builders; the analytics object comes from the provider on each call.
    SurveyQuestionFragment instance = newInstance();
    ViewBinderFragment_MembersInjector.injectZalronorAnalytics(instance, zalronorAnalyticsProvider.get());
    return instance;
  }

  public static SurveyQuestionFragment_Factory create(
      Provider<ZalronorAnalytics> zalronorAnalyticsProvider) {
    return new SurveyQuestionFragment_Factory(zalronorAnalyticsProvider);
  }

  public static SurveyQuestionFragment newInstance() {
    return new SurveyQuestionFragment();
  }
}
