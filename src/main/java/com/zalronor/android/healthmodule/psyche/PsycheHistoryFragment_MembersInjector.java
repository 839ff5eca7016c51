/*
 * Fills the injected fields of a PsycheHistoryFragment that already exists. injectMembers takes
 * one value from each of the five providers: the analytics value goes through the base-class
 * injector, and the four fragment fields go through the static setters below.
 * PsycheHistoryFragment_Factory calls the same static setters, so both ways of building a fragment
 * assign the fields identically. The setters write package-visible fields directly, which is why
 * this class sits in the fragment's package.
 */
package com.zalronor.android.healthmodule.psyche;

import com.zalronor.android.ViewBinderFragment_MembersInjector;
import com.zalronor.android.advisors.stress.SaveSurveyScoreDataToDB;
import com.zalronor.android.analytics.ZalronorAnalytics;
import com.zalronor.android.common.database.DbStressTable;
import com.zalronor.android.common.database.DbSurveyScoreTable;
import com.zalronor.android.measure.stress.SaveStressDataToDB;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PsycheHistoryFragment_MembersInjector implements MembersInjector<PsycheHistoryFragment> {
  private final Provider<ZalronorAnalytics> zalronorAnalyticsProvider;

  private final Provider<DbStressTable> stressTableProvider;

  private final Provider<DbSurveyScoreTable> surveyScoreTableProvider;

  private final Provider<SaveSurveyScoreDataToDB.Factory> saveSurveryFactoryProvider;

  private final Provider<SaveStressDataToDB.Factory> saveStressFactoryProvider;

  public PsycheHistoryFragment_MembersInjector(Provider<ZalronorAnalytics> zalronorAnalyticsProvider,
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
   * Does the same as the constructor and exposes it through the MembersInjector interface type.
   */
  public static MembersInjector<PsycheHistoryFragment> create(
      Provider<ZalronorAnalytics> zalronorAnalyticsProvider,
      Provider<DbStressTable> stressTableProvider,
      Provider<DbSurveyScoreTable> surveyScoreTableProvider,
      Provider<SaveSurveyScoreDataToDB.Factory> saveSurveryFactoryProvider,
      Provider<SaveStressDataToDB.Factory> saveStressFactoryProvider) {
    return new PsycheHistoryFragment_MembersInjector(zalronorAnalyticsProvider, stressTableProvider, surveyScoreTableProvider, saveSurveryFactoryProvider, saveStressFactoryProvider);
  }

  /**
   * Each call asks every provider again and overwrites all five fields, including ones that were
   * already set.
   */
  @Override
  public void injectMembers(PsycheHistoryFragment instance) {
    ViewBinderFragment_MembersInjector.injectZalronorAnalytics(instance, zalronorAnalyticsProvider.get());
    injectStressTable(instance, stressTableProvider.get());
    injectSurveyScoreTable(instance, surveyScoreTableProvider.get());
    injectSaveSurveryFactory(instance, saveSurveryFactoryProvider.get());
    injectSaveStressFactory(instance, saveStressFactoryProvider.get());
  }

  /**
   * Writes the field directly with no check, so a null argument leaves the fragment's table field
   * null.
   */
  public static void injectStressTable(PsycheHistoryFragment instance,
      DbStressTable stressTable) {
    instance.stressTable = stressTable;
  }

  /**
   * Writes the field directly with no check, like injectStressTable.
   */
  public static void injectSurveyScoreTable(PsycheHistoryFragment instance,
      DbSurveyScoreTable surveyScoreTable) {
    instance.surveyScoreTable = surveyScoreTable;
  }

  /**
   * Writes the field directly with no check, like injectStressTable.
   */
  public static void injectSaveSurveryFactory(PsycheHistoryFragment instance,
      SaveSurveyScoreDataToDB.Factory saveSurveryFactory) {
    instance.saveSurveryFactory = saveSurveryFactory;
  }

  /**
   * Writes the field directly with no check, like injectStressTable.
   */
  public static void injectSaveStressFactory(PsycheHistoryFragment instance,
      SaveStressDataToDB.Factory saveStressFactory) {
    instance.saveStressFactory = saveStressFactory;
  }
}
