/*
 * Fills the dependency fields of a PatientDeclarationEditionFragment from five Dagger providers.
 * The providers are stored at construction, directly or through the static create method. Each
 * injectMembers call asks every provider for a value and hands it to a static setter that assigns
 * one field on the fragment. The setters are public and static, so one field can be set without
 * touching the other providers.
 */
package com.zalronor.android.healthmodule.symptom;

import com.zalronor.android.ViewBinderFragment_MembersInjector;
import com.zalronor.android.analytics.ZalronorAnalytics;
import com.zalronor.android.measure.pain.PainDeclaration;
import com.zalronor.android.measure.pain.SavePainDataToDb;
import com.zalronor.android.measure.symptomatic.SaveSymptomaticDataToDB;
import com.zalronor.android.measure.symptomatic.SymptomaticData;

import dagger.MembersInjector;

import javax.inject.Provider;

import rx.subjects.PublishSubject;

public final class PatientDeclarationEditionFragment_MembersInjector implements MembersInjector<PatientDeclarationEditionFragment> {
  /**
   * Providers are queried on every injectMembers call rather than once here, so whether two
   * injected fragments share an object depends on how each provider is scoped.
   */
  private final Provider<ZalronorAnalytics> zalronorAnalyticsProvider;

  private final Provider<PublishSubject<SymptomaticData>> incomingSymptomaticDatasProvider;

  private final Provider<PublishSubject<PainDeclaration>> incomingPainDatasProvider;

  private final Provider<SavePainDataToDb.Factory> savePainFactoryProvider;

  private final Provider<SaveSymptomaticDataToDB.Factory> saveSymptomaticFactoryProvider;

  public PatientDeclarationEditionFragment_MembersInjector(
      Provider<ZalronorAnalytics> zalronorAnalyticsProvider,
      Provider<PublishSubject<SymptomaticData>> incomingSymptomaticDatasProvider,
      Provider<PublishSubject<PainDeclaration>> incomingPainDatasProvider,
      Provider<SavePainDataToDb.Factory> savePainFactoryProvider,
      Provider<SaveSymptomaticDataToDB.Factory> saveSymptomaticFactoryProvider) {
    this.zalronorAnalyticsProvider = zalronorAnalyticsProvider;
    this.incomingSymptomaticDatasProvider = incomingSymptomaticDatasProvider;
    this.incomingPainDatasProvider = incomingPainDatasProvider;
    this.savePainFactoryProvider = savePainFactoryProvider;
    this.saveSymptomaticFactoryProvider = saveSymptomaticFactoryProvider;
  }

  /**
   * Forwards its five providers to the constructor unchanged and in the same order, giving callers
   * a MembersInjector without naming this class's constructor.
   */
  public static MembersInjector<PatientDeclarationEditionFragment> create(
      Provider<ZalronorAnalytics> zalronorAnalyticsProvider,
      Provider<PublishSubject<SymptomaticData>> incomingSymptomaticDatasProvider,
      Provider<PublishSubject<PainDeclaration>> incomingPainDatasProvider,
      Provider<SavePainDataToDb.Factory> savePainFactoryProvider,
      Provider<SaveSymptomaticDataToDB.Factory> saveSymptomaticFactoryProvider) {
    return new PatientDeclarationEditionFragment_MembersInjector(zalronorAnalyticsProvider, incomingSymptomaticDatasProvider, incomingPainDatasProvider, savePainFactoryProvider, saveSymptomaticFactoryProvider);
  }

  @Override
  public void injectMembers(PatientDeclarationEditionFragment instance) {
    // The analytics value is first assigned through ViewBinderFragment's setter, which fills the
    // field as the base class sees it.
    ViewBinderFragment_MembersInjector.injectZalronorAnalytics(instance, zalronorAnalyticsProvider.get());
    PatientDeclarationEditionFragment_MembersInjector.injectIncomingSymptomaticDatas(instance, incomingSymptomaticDatasProvider.get());
    PatientDeclarationEditionFragment_MembersInjector.injectIncomingPainDatas(instance, incomingPainDatasProvider.get());
    PatientDeclarationEditionFragment_MembersInjector.injectSavePainFactory(instance, savePainFactoryProvider.get());
    PatientDeclarationEditionFragment_MembersInjector.injectSaveSymptomaticFactory(instance, saveSymptomaticFactoryProvider.get());
    // A second get() call supplies the zalronorAnalytics field as reached from this package,
    // separately from the base-class assignment above; with an unscoped provider the two hold
    // different objects.
    PatientDeclarationEditionFragment_MembersInjector.injectZalronorAnalytics(instance, zalronorAnalyticsProvider.get());
  }

  /**
   * Plain field assignment with no null check; a later injection simply overwrites whatever
   * subject was set before.
   */
  public static void injectIncomingSymptomaticDatas(PatientDeclarationEditionFragment instance,
      PublishSubject<SymptomaticData> incomingSymptomaticDatas) {
    instance.incomingSymptomaticDatas = incomingSymptomaticDatas;
  }

  public static void injectIncomingPainDatas(PatientDeclarationEditionFragment instance,
      PublishSubject<PainDeclaration> incomingPainDatas) {
    instance.incomingPainDatas = incomingPainDatas;
  }

  public static void injectSavePainFactory(PatientDeclarationEditionFragment instance,
      SavePainDataToDb.Factory savePainFactory) {
    instance.savePainFactory = savePainFactory;
  }

  public static void injectSaveSymptomaticFactory(PatientDeclarationEditionFragment instance,
      SaveSymptomaticDataToDB.Factory saveSymptomaticFactory) {
    instance.saveSymptomaticFactory = saveSymptomaticFactory;
  }

  public static void injectZalronorAnalytics(PatientDeclarationEditionFragment instance,
      ZalronorAnalytics zalronorAnalytics) {
    instance.zalronorAnalytics = zalronorAnalytics;
  }
}
