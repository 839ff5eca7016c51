/*
 * Builds SurveyResultFragment instances for dependency injection. Each get() constructs a fresh
 * fragment and then sets the analytics object taken from the held provider into the
 * ViewBinderFragment field. newInstance, by contrast, returns a fragment with nothing injected.
 * Because the provider is held rather than its value, every get() asks the provider again.
 */
package com.zalronor.android.advisors.survey;

import com.zalronor.android.ViewBinderFragment_MembersInjector;
import com.zalronor.android.analytics.ZalronorAnalytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SurveyResultFragment_Factory implements Factory<SurveyResultFragment> {
  private final Provider<ZalronorAnalytics> zalronorAnalyticsProvider;

  public SurveyResultFragment_Factory(Provider<ZalronorAnalytics> zalronorAnalyticsProvider) {
    this.zalronorAnalyticsProvider = zalronorAnalyticsProvider;
  }

  @Override
  public SurveyResultFragment get() {
    SurveyResultFragment instance = new SurveyResultFragment();
    ViewBinderFragment_MembersInjector.injectZalronorAnalytics(instance, zalronorAnalyticsProvider.get());
    return instance;
  }

  public static SurveyResultFragment_Factory create(
      Provider<ZalronorAnalytics> zalronorAnalyticsProvider) {
    return new SurveyResultFragment_Factory(zalronorAnalyticsProvider);
  }

  public static SurveyResultFragment newInstance() {
    return new SurveyResultFragment();
  }
}
