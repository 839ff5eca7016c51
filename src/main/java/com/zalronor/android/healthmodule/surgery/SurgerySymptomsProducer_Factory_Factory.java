/*
 * Supplies SurgerySymptomsProducer.Factory instances to Dagger by holding four providers:
 * temperature observable, pain observable, surgery-info observable and symptomatic repository.
 * Each get() pulls one value from every provider and passes them, in that order, to the Factory
 * constructor. create wraps four providers into this factory, while newInstance skips providers
 * and builds the Factory from values already in hand. The only state is the four final provider
 * fields, so each call builds a new Factory from whatever the providers return at that moment.
 */
package com.zalronor.android.healthmodule.surgery;

import com.zalronor.android.measure.pain.PainDeclaration;
import com.zalronor.android.measure.symptomatic.SymptomaticRepository;
import com.zalronor.android.measure.temperature.TemperatureData;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Observable;

public final class SurgerySymptomsProducer_Factory_Factory
    implements Factory<SurgerySymptomsProducer.Factory> {
  private final Provider<Observable<TemperatureData>> temperatureDataObservableProvider;

  private final Provider<Observable<PainDeclaration>> painDataObservableProvider;

  private final Provider<Observable<SurgeryInfo>> surgeryInfoObservableProvider;

  private final Provider<SymptomaticRepository> symptomaticRepositoryProvider;

  public SurgerySymptomsProducer_Factory_Factory(
      Provider<Observable<TemperatureData>> temperatureDataObservableProvider,
      Provider<Observable<PainDeclaration>> painDataObservableProvider,
      Provider<Observable<SurgeryInfo>> surgeryInfoObservableProvider,
      Provider<SymptomaticRepository> symptomaticRepositoryProvider) {
    this.temperatureDataObservableProvider = temperatureDataObservableProvider;
    this.painDataObservableProvider = painDataObservableProvider;
    this.surgeryInfoObservableProvider = surgeryInfoObservableProvider;
    this.symptomaticRepositoryProvider = symptomaticRepositoryProvider;
  }

  @Override
  public SurgerySymptomsProducer.Factory get() {
    // The providers are read here, not in the constructor, so dependencies are resolved on each
    // call rather than once. The argument order must match the Factory constructor's parameter
    // order.
    return new SurgerySymptomsProducer.Factory(
        temperatureDataObservableProvider.get(),
        painDataObservableProvider.get(),
        surgeryInfoObservableProvider.get(),
        symptomaticRepositoryProvider.get());
  }

  public static SurgerySymptomsProducer_Factory_Factory create(
      Provider<Observable<TemperatureData>> temperatureDataObservableProvider,
      Provider<Observable<PainDeclaration>> painDataObservableProvider,
      Provider<Observable<SurgeryInfo>> surgeryInfoObservableProvider,
      Provider<SymptomaticRepository> symptomaticRepositoryProvider) {
    return new SurgerySymptomsProducer_Factory_Factory(
        temperatureDataObservableProvider,
        painDataObservableProvider,
        surgeryInfoObservableProvider,
        symptomaticRepositoryProvider);
  }

  /** Proxies {@link SurgerySymptomsProducer.Factory#SurgerySymptomsProducer.Factory}. */
  public static SurgerySymptomsProducer.Factory newInstance(
      Observable<TemperatureData> temperatureDataObservable,
      Observable<PainDeclaration> painDataObservable,
      Observable<SurgeryInfo> surgeryInfoObservable,
      SymptomaticRepository symptomaticRepository) {
    // Same construction as get(), for callers that already hold the four resolved values instead
    // of providers.
    return new SurgerySymptomsProducer.Factory(
        temperatureDataObservable,
        painDataObservable,
        surgeryInfoObservable,
        symptomaticRepository);
  }
}
