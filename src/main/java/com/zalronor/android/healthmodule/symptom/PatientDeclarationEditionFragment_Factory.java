/*
 * Creates PatientDeclarationEditionFragment instances for Dagger. get calls the no-argument
 * constructor and then fills each @Inject field from its Provider through the member injectors.
 * Every call to get asks the providers again, so instances share objects only when the providers
 * return shared ones. create takes the providers in its own order and passes each to the matching
 * constructor parameter, while newInstance injects nothing.
 */
package com.zalronor.android.healthmodule.symptom;

import com.zalronor.android.ViewBinderFragment_MembersInjector;
import com.zalronor.android.analytics.ZalronorAnalytics;
import com.zalronor.android.measure.pain.PainDeclaration;
import com.zalronor.android.measure.pain.SavePainDataToDb;
import com.zalronor.android.measure.symptomatic.SaveSymptomaticDataToDB;
import com.zalronor.android.measure.symptomatic.SymptomaticData;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.subjects.PublishSubject;

/**
 * Holds one Provider for each injected field of the fragment.
 */
public final class PatientDeclarationEditionFragment_Factory implements Factory<PatientDeclarationEditionFragment> {
  private final Provider<ZalronorAnalytics> zalronorAnalyticsProvider;

  private final Provider<PublishSubject<SymptomaticData>> incomingSymptomaticDatasProvider;

  private final Provider<PublishSubject<PainDeclaration>> incomingPainDatasProvider;

  private final Provider<SavePainDataToDb.Factory> savePainFactoryProvider;

  private final Provider<SaveSymptomaticDataToDB.Factory> saveSymptomaticFactoryProvider;

  /**
   * The constructor takes its arguments in field order, which differs from the parameter order of
   * create.
   */
  public PatientDeclarationEditionFragment_Factory(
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

  @Override
  public PatientDeclarationEditionFragment get() {
    // Fields are injected after construction, so the fragment's injected fields stay null until
    // these calls return.
    PatientDeclarationEditionFragment instance = new PatientDeclarationEditionFragment();
    // The analytics field is set through the superclass's member injector.
    ViewBinderFragment_MembersInjector.injectZalronorAnalytics(instance, zalronorAnalyticsProvider.get());
    PatientDeclarationEditionFragment_MembersInjector.injectIncomingSymptomaticDatas(instance, incomingSymptomaticDatasProvider.get());
    PatientDeclarationEditionFragment_MembersInjector.injectIncomingPainDatas(instance, incomingPainDatasProvider.get());
    PatientDeclarationEditionFragment_MembersInjector.injectSavePainFactory(instance, savePainFactoryProvider.get());
    PatientDeclarationEditionFragment_MembersInjector.injectSaveSymptomaticFactory(instance, saveSymptomaticFactoryProvider.get());
    PatientDeclarationEditionFragment_MembersInjector.injectZalronorAnalytics(instance, zalronorAnalyticsProvider.get());
    return instance;
  }

  /**
   * Static entry point; it accepts the providers in its own order and passes each one by name to
   * the matching constructor parameter.
   */
  public static PatientDeclarationEditionFragment_Factory create(
      Provider<ZalronorAnalytics> zalronorAnalyticsProvider,
      Provider<PublishSubject<SymptomaticData>> incomingSymptomaticDatasProvider,
      Provider<SaveSymptomaticDataToDB.Factory> saveSymptomaticFactoryProvider,
      Provider<SavePainDataToDb.Factory> savePainFactoryProvider,
      Provider<PublishSubject<PainDeclaration>> incomingPainDatasProvider) {
    return new PatientDeclarationEditionFragment_Factory(zalronorAnalyticsProvider, incomingSymptomaticDatasProvider, incomingPainDatasProvider, savePainFactoryProvider, saveSymptomaticFactoryProvider);
  }

  /**
   * Returns a fragment whose injected fields are still unset.
   */
  public static PatientDeclarationEditionFragment newInstance() {
    return new PatientDeclarationEditionFragment();
  }
}
