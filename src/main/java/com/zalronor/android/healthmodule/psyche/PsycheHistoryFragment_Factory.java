/*
 * Builds a PsycheHistoryFragment and fills its injected fields from five providers. get() creates
 * a bare fragment with newInstance, then sets the analytics field declared on ViewBinderFragment
 * and after it the four fragment fields, calling each provider once per call. create is a static
 * way to build this factory with the same five providers.
 */
package com.zalronor.android.healthmodule.psyche;

import com.zalronor.android.ViewBinderFragment_MembersInjector;
import com.zalronor.android.advisors.stress.SaveSurveyScoreDataToDB;
import com.zalronor.android.analytics.ZalronorAnalytics;
import com.zalronor.android.common.database.DbStressTable;
import com.zalronor.android.common.database.DbSurveyScoreTable;
import com.zalronor.android.measure.stress.SaveStressDataToDB;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PsycheHistoryFragment_Factory implements Factory<PsycheHistoryFragment> {
  /**
   * One provider per injected field; this one serves the analytics field that belongs to
   * ViewBinderFragment.
   */
  private final Provider<ZalronorAnalytics> zalronorAnalyticsProvider;

  private final Provider<DbStressTable> stressTableProvider;

  private final Provider<DbSurveyScoreTable> surveyScoreTableProvider;

  private final Provider<SaveSurveyScoreDataToDB.Factory> saveSurveryFactoryProvider;

  private final Provider<SaveStressDataToDB.Factory> saveStressFactoryProvider;

  public PsycheHistoryFragment_Factory(Provider<ZalronorAnalytics> zalronorAnalyticsProvider,
      Provider<DbStressTable> stressTableProvider,
      Provider<DbSurveyScoreTable> surveyScoreTableProvider,
      Provider<SaveSurveyScoreDataToDB.Factory> saveSurveryFactoryProvider,
      Provider<SaveStressDataToDB.Factory> saveStressFactoryProvider) {
    this.zalronorAnalyticsProvider = zalronorAnalyticsProvider;
    this.stressTableProvider = stressTableProvider;
    this.surveyScoreTableProvider = surveyScoreTableProvider;
    this.saveSurveryFactoryProvider = saveSurveryFactoryProvider;
    this.saveStressFactoryProvider = saveStressFactoryProvider;
  }

  /**
   * Every call returns a new fragment; whether the injected objects are shared between fragments
   * depends on what each provider returns.
   */
  @Override
  public PsycheHistoryFragment get() {
    PsycheHistoryFragment instance = newInstance();
    // The base-class field is filled through the base injector, and the fragment's own fields are
    // filled through the static setters of PsycheHistoryFragment_MembersInjector.
    ViewBinderFragment_MembersInjector.injectZalronorAnalytics(instance, zalronorAnalyticsProvider.get());
    PsycheHistoryFragment_MembersInjector.injectStressTable(instance, stressTableProvider.get());
    PsycheHistoryFragment_MembersInjector.injectSurveyScoreTable(instance, surveyScoreTableProvider.get());
    PsycheHistoryFragment_MembersInjector.injectSaveSurveryFactory(instance, saveSurveryFactoryProvider.get());
    PsycheHistoryFragment_MembersInjector.injectSaveStressFactory(instance, saveStressFactoryProvider.get());
    return instance;
  }

  public static PsycheHistoryFragment_Factory create(
      Provider<ZalronorAnalytics> zalronorAnalyticsProvider, Provider<DbStressTable> stressTableProvider,
      Provider<DbSurveyScoreTable> surveyScoreTableProvider,
      Provider<SaveSurveyScoreDataToDB.Factory> saveSurveryFactoryProvider,
      Provider<SaveStressDataToDB.Factory> saveStressFactoryProvider) {
    return new PsycheHistoryFragment_Factory(zalronorAnalyticsProvider, stressTableProvider, surveyScoreTableProvider, saveSurveryFactoryProvider, saveStressFactoryProvider);
  }

  /**
   * Returns a fragment with an empty arguments Bundle and no injected fields set.
   */
  public static PsycheHistoryFragment newInstance() {
    return new PsycheHistoryFragment();
  }
}
