/*
 * Fills a TreatmentChangeEditionFragment's injected fields from four providers. injectMembers
 * calls get() on each provider at injection time, so the fragment receives whatever instance that
 * provider's scope yields then. It sets the base class's analytics field first, through
 * ViewBinderFragment_MembersInjector. Each static inject method assigns one field and can be
 * called on its own; create is a factory that matches the constructor.
 */
package com.zalronor.android.healthmodule.treatment;

import com.zalronor.android.ViewBinderFragment_MembersInjector;
import com.zalronor.android.analytics.ZalronorAnalytics;
import com.zalronor.android.common.database.DbRecommendedMedicalTaskTable;
import com.zalronor.android.measure.symptomatic.SaveSymptomaticDataToDB;
import com.zalronor.android.measure.symptomatic.SymptomaticData;

import dagger.MembersInjector;

import javax.inject.Provider;

import rx.subjects.PublishSubject;

public final class TreatmentChangeEditionFragment_MembersInjector implements MembersInjector<TreatmentChangeEditionFragment> {
  /**
   * This provider serves a field of the ViewBinderFragment base class, so that field is set
   * through the base class's injector.
   */
  private final Provider<ZalronorAnalytics> zalronorAnalyticsProvider;

  private final Provider<PublishSubject<SymptomaticData>> incomingSymptomaticDatasProvider;

  private final Provider<DbRecommendedMedicalTaskTable> recommendedMedicalTaskTableProvider;

  private final Provider<SaveSymptomaticDataToDB.Factory> saveSymptomaticFactoryProvider;

  /**
   * Only the providers are stored, so nothing is resolved until injectMembers runs.
   */
  public TreatmentChangeEditionFragment_MembersInjector(
      Provider<ZalronorAnalytics> zalronorAnalyticsProvider,
      Provider<PublishSubject<SymptomaticData>> incomingSymptomaticDatasProvider,
      Provider<DbRecommendedMedicalTaskTable> recommendedMedicalTaskTableProvider,
      Provider<SaveSymptomaticDataToDB.Factory> saveSymptomaticFactoryProvider) {
    this.zalronorAnalyticsProvider = zalronorAnalyticsProvider;
    this.incomingSymptomaticDatasProvider = incomingSymptomaticDatasProvider;
    this.recommendedMedicalTaskTableProvider = recommendedMedicalTaskTableProvider;
    this.saveSymptomaticFactoryProvider = saveSymptomaticFactoryProvider;
  }

  public static MembersInjector<TreatmentChangeEditionFragment> create(
      Provider<ZalronorAnalytics> zalronorAnalyticsProvider,
      Provider<PublishSubject<SymptomaticData>> incomingSymptomaticDatasProvider,
      Provider<DbRecommendedMedicalTaskTable> recommendedMedicalTaskTableProvider,
      Provider<SaveSymptomaticDataToDB.Factory> saveSymptomaticFactoryProvider) {
    return new TreatmentChangeEditionFragment_MembersInjector(zalronorAnalyticsProvider, incomingSymptomaticDatasProvider, recommendedMedicalTaskTableProvider, saveSymptomaticFactoryProvider);
  }

  @Override
  public void injectMembers(TreatmentChangeEditionFragment instance) {
    // The base class field is set first, then this class's three fields; each provider's get() is
    // called once per injection.
    ViewBinderFragment_MembersInjector.injectZalronorAnalytics(instance, zalronorAnalyticsProvider.get());
    injectIncomingSymptomaticDatas(instance, incomingSymptomaticDatasProvider.get());
    injectRecommendedMedicalTaskTable(instance, recommendedMedicalTaskTableProvider.get());
    injectSaveSymptomaticFactory(instance, saveSymptomaticFactoryProvider.get());
  }

  public static void injectIncomingSymptomaticDatas(TreatmentChangeEditionFragment instance,
      PublishSubject<SymptomaticData> incomingSymptomaticDatas) {
    // Direct assignment works because the field is package-private and this class is in the same
    // package.
    instance.incomingSymptomaticDatas = incomingSymptomaticDatas;
  }

  public static void injectRecommendedMedicalTaskTable(TreatmentChangeEditionFragment instance,
      DbRecommendedMedicalTaskTable recommendedMedicalTaskTable) {
    instance.recommendedMedicalTaskTable = recommendedMedicalTaskTable;
  }

  public static void injectSaveSymptomaticFactory(TreatmentChangeEditionFragment instance,
      SaveSymptomaticDataToDB.Factory saveSymptomaticFactory) {
    instance.saveSymptomaticFactory = saveSymptomaticFactory;
  }
}
