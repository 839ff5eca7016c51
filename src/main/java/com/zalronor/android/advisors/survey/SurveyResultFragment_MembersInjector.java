/*
 * Injects an already-created SurveyResultFragment with the analytics object. Each injectMembers
 * call fetches a value from the held provider and hands it to ViewBinderFragment_MembersInjector,
 * so the field set lives on the base class. create simply wraps a provider in a new injector.
 */
package com.zalronor.android.advisors.survey;

import com.zalronor.android.ViewBinderFragment_MembersInjector;
import com.zalronor.android.analytics.ZalronorAnalytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SurveyResultFragment_MembersInjector
    implements MembersInjector<SurveyResultFragment> {
  private final Provider<ZalronorAnalytics> zalronorAnalyticsProvider;

  public SurveyResultFragment_MembersInjector(Provider<ZalronorAnalytics> zalronorAnalyticsProvider) {
    this.zalronorAnalyticsProvider = zalronorAnalyticsProvider;
  }

  public static MembersInjector<SurveyResultFragment> create(
      Provider<ZalronorAnalytics> zalronorAnalyticsProvider) {
    return new SurveyResultFragment_MembersInjector(zalronorAnalyticsProvider);
  }

  @Override
  public void injectMembers(SurveyResultFragment instance) {
    ViewBinderFragment_MembersInjector.injectZalronorAnalytics(instance, zalronorAnalyticsProvider.get());
  }
}
