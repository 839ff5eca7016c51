/*
 * Fills the @Inject fields of an already constructed HealthScoreQuestionnaireFragment.
 * injectMembers takes a value from each provider, passes the analytics one to the
 * ViewBinderFragment injector, and sets saveSurveryFactory through the static
 * injectSaveSurveryFactory, which the factory in this package also calls. Because these fields are
 * set after construction, the fragment's constructor cannot use them.
 */
package com.zalronor.android.healthmodule.healthscoreboard;

import com.zalronor.android.ViewBinderFragment_MembersInjector;
import com.zalronor.android.advisors.stress.SaveSurveyScoreDataToDB;
import com.zalronor.android.analytics.ZalronorAnalytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HealthScoreQuestionnaireFragment_MembersInjector implements MembersInjector<HealthScoreQuestionnaireFragment> {
  private final Provider<ZalronorAnalytics> zalronorAnalyticsProvider;

  private final Provider<SaveSurveyScoreDataToDB.Factory> saveSurveryFactoryProvider;

  public HealthScoreQuestionnaireFragment_MembersInjector(
      Provider<ZalronorAnalytics> zalronorAnalyticsProvider,
      Provider<SaveSurveyScoreDataToDB.Factory> saveSurveryFactoryProvider) {
    this.zalronorAnalyticsProvider = zalronorAnalyticsProvider;
    this.saveSurveryFactoryProvider = saveSurveryFactoryProvider;
  }

  public static MembersInjector<HealthScoreQuestionnaireFragment> create(
      Provider<ZalronorAnalytics> zalronorAnalyticsProvider,
      Provider<SaveSurveyScoreDataToDB.Factory> saveSurveryFactoryProvider) {
    return new HealthScoreQuestionnaireFragment_MembersInjector(zalronorAnalyticsProvider, saveSurveryFactoryProvider);
  }

  @Override
  public void injectMembers(HealthScoreQuestionnaireFragment instance) {
    ViewBinderFragment_MembersInjector.injectZalronorAnalytics(instance, zalronorAnalyticsProvider.get());
    injectSaveSurveryFactory(instance, saveSurveryFactoryProvider.get());
  }

  /**
   * Writes the field directly, which works because saveSurveryFactory is package-visible rather
   * than private.
   */
  public static void injectSaveSurveryFactory(HealthScoreQuestionnaireFragment instance,
      SaveSurveyScoreDataToDB.Factory saveSurveryFactory) {
    instance.saveSurveryFactory = saveSurveryFactory;
  }
}
