/*
 * Injects the analytics dependency into an already constructed SurveyQuestionFragment by handing
 * the field write to the ViewBinderFragment injector.
 */
package com.zalronor.android.advisors.survey;

import com.zalronor.android.ViewBinderFragment_MembersInjector;
import com.zalronor.android.analytics.ZalronorAnalytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SurveyQuestionFragment_MembersInjector implements MembersInjector<SurveyQuestionFragment> {
  private final Provider<ZalronorAnalytics> zalronorAnalyticsProvider;

  public SurveyQuestionFragment_MembersInjector(Provider<ZalronorAnalytics> zalronorAnalyticsProvider) {
    this.zalronorAnalyticsProvider = zalronorAnalyticsProvider;
  }

  public static MembersInjector<SurveyQuestionFragment> create(
      Provider<ZalronorAnalytics> zalronorAnalyticsProvider) {
    return new SurveyQuestionFragment_MembersInjector(zalronorAnalyticsProvider);
  }

  @Override
  public void injectMembers(SurveyQuestionFragment instance) {
    // Fetches a value from the provider on each call, so whether calls share one analytics object
    // depends on the provider's scope.
    ViewBinderFragment_MembersInjector.injectZalronorAnalytics(instance, zalronorAnalyticsProvider.get());
  }
}
