/*
 * Builds HealthScoreQuestionnaireFragment instances for Dagger. get() creates a fragment through
 * the no-argument constructor, then fills the analytics field declared on ViewBinderFragment and
 * the save factory field, taking both values from their providers. The static create and
 * newInstance methods build either the factory itself or a bare, uninjected fragment.
 */
package com.zalronor.android.healthmodule.healthscoreboard;

import com.zalronor.android.ViewBinderFragment_MembersInjector;
import com.zalronor.android.advisors.stress.SaveSurveyScoreDataToDB;
import com.zalronor.android.analytics.ZalronorAnalytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HealthScoreQuestionnaireFragment_Factory implements Factory<HealthScoreQuestionnaireFragment> {
  /**
   * Providers are stored rather than values, and they are queried on every get() call.
   */
  private final Provider<ZalronorAnalytics> zalronorAnalyticsProvider;

  private final Provider<SaveSurveyScoreDataToDB.Factory> saveSurveryFactoryProvider;

  public HealthScoreQuestionnaireFragment_Factory(
      Provider<ZalronorAnalytics> zalronorAnalyticsProvider,
      Provider<SaveSurveyScoreDataToDB.Factory> saveSurveryFactoryProvider) {
    this.zalronorAnalyticsProvider = zalronorAnalyticsProvider;
    this.saveSurveryFactoryProvider = saveSurveryFactoryProvider;
  }

  @Override
  public HealthScoreQuestionnaireFragment get() {
    HealthScoreQuestionnaireFragment instance = newInstance();
    // The base-class field is injected before the fragment's own field, using the same static
    // helpers the members injector uses.
    ViewBinderFragment_MembersInjector.injectZalronorAnalytics(instance, zalronorAnalyticsProvider.get());
    HealthScoreQuestionnaireFragment_MembersInjector.injectSaveSurveryFactory(instance, saveSurveryFactoryProvider.get());
    return instance;
  }

  public static HealthScoreQuestionnaireFragment_Factory create(
      Provider<ZalronorAnalytics> zalronorAnalyticsProvider,
      Provider<SaveSurveyScoreDataToDB.Factory> saveSurveryFactoryProvider) {
    return new HealthScoreQuestionnaireFragment_Factory(zalronorAnalyticsProvider, saveSurveryFactoryProvider);
  }

  public static HealthScoreQuestionnaireFragment newInstance() {
    return new HealthScoreQuestionnaireFragment();
  }
}
