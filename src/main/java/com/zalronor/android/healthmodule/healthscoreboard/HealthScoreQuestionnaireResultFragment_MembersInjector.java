/*
 * Injects dependencies into an existing HealthScoreQuestionnaireResultFragment. The fragment
 * declares no @Inject fields of its own, so injectMembers only sets the analytics field inherited
 * from ViewBinderFragment, using a value taken from the provider on each call.
 */
package com.zalronor.android.healthmodule.healthscoreboard;

import com.zalronor.android.ViewBinderFragment_MembersInjector;
import com.zalronor.android.analytics.ZalronorAnalytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HealthScoreQuestionnaireResultFragment_MembersInjector implements MembersInjector<HealthScoreQuestionnaireResultFragment> {
  private final Provider<ZalronorAnalytics> zalronorAnalyticsProvider;

  public HealthScoreQuestionnaireResultFragment_MembersInjector(
      Provider<ZalronorAnalytics> zalronorAnalyticsProvider) {
    this.zalronorAnalyticsProvider = zalronorAnalyticsProvider;
  }

  public static MembersInjector<HealthScoreQuestionnaireResultFragment> create(
      Provider<ZalronorAnalytics> zalronorAnalyticsProvider) {
    return new HealthScoreQuestionnaireResultFragment_MembersInjector(zalronorAnalyticsProvider);
  }

  @Override
  public void injectMembers(HealthScoreQuestionnaireResultFragment instance) {
    ViewBinderFragment_MembersInjector.injectZalronorAnalytics(instance, zalronorAnalyticsProvider.get());
  }
}
