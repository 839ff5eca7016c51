/*
 * Injects the analytics dependency into an already constructed SurveyIntroFragment, handing the
 * field write to the ViewBinderFragment injector.
 */
package com.zalronor.android.advisors.survey;

import com.zalronor.android.ViewBinderFragment_MembersInjector;
import com.zalronor.android.analytics.ZalronorAnalytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SurveyIntroFragment_MembersInjector implements MembersInjector<SurveyIntroFragment> {
  private final Provider<ZalronorAnalytics> zalronorAnalyticsProvider;

  public SurveyIntroFragment_MembersInjector(Provider<ZalronorAnalytics> zalronorAnalyticsProvider) {
    this.zalronorAnalyticsProvider = zalronorAnalyticsProvider;
  }

  public static MembersInjector<SurveyIntroFragment> create(
      Provider<ZalronorAnalytics> zalronorAnalyticsProvider) {
    return new SurveyIntroFragment_MembersInjector(zalronorAnalyticsProvider);
  }

  @Override
  public void injectMembers(SurveyIntroFragment instance) {
    // A value is taken from the provider on every injectMembers call, so whether several fragments
    // share one analytics object depends on the provider's scope.
    ViewBinderFragment_MembersInjector.injectZalronorAnalytics(instance, zalronorAnalyticsProvider.get());
  }
}
