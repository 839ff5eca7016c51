/*
 * Dagger factory that builds a PainBodyMapFragment with its no-arg constructor and then fills its
 * injected members from three providers. Analytics goes in through the base class injector; the
 * pain-declaration subject and the save-data factory go in through
 * PainBodyMapFragment_MembersInjector. Each get() call asks every provider afresh, so whether
 * instances are shared depends on the providers' scopes.
 */
package com.zalronor.android.healthmodule.pain;

import com.zalronor.android.ViewBinderFragment_MembersInjector;
import com.zalronor.android.analytics.ZalronorAnalytics;
import com.zalronor.android.measure.pain.PainDeclaration;
import com.zalronor.android.measure.pain.SavePainDataToDb;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.subjects.PublishSubject;

public final class PainBodyMapFragment_Factory implements Factory<PainBodyMapFragment> {
  private final Provider<ZalronorAnalytics> zalronorAnalyticsProvider;

  private final Provider<PublishSubject<PainDeclaration>> incomingPainDatasProvider;

  private final Provider<SavePainDataToDb.Factory> savePainFactoryProvider;

  public PainBodyMapFragment_Factory(Provider<ZalronorAnalytics> zalronorAnalyticsProvider,
      Provider<PublishSubject<PainDeclaration>> incomingPainDatasProvider,
      Provider<SavePainDataToDb.Factory> savePainFactoryProvider) {
    this.zalronorAnalyticsProvider = zalronorAnalyticsProvider;
    this.incomingPainDatasProvider = incomingPainDatasProvider;
    this.savePainFactoryProvider = savePainFactoryProvider;
  }

  /**
   * Members are injected after construction, so these fields are still null inside the fragment's
   * constructor.
   */
  @Override
  public PainBodyMapFragment get() {
    PainBodyMapFragment instance = new PainBodyMapFragment();
    ViewBinderFragment_MembersInjector.injectZalronorAnalytics(instance, zalronorAnalyticsProvider.get());
    PainBodyMapFragment_MembersInjector.injectIncomingPainDatas(
        instance, incomingPainDatasProvider.get());
    PainBodyMapFragment_MembersInjector.injectSavePainFactory(
        instance, savePainFactoryProvider.get());
    return instance;
  }

  public static PainBodyMapFragment_Factory create(
      Provider<ZalronorAnalytics> zalronorAnalyticsProvider,
      Provider<PublishSubject<PainDeclaration>> incomingPainDatasProvider,
      Provider<SavePainDataToDb.Factory> savePainFactoryProvider) {
    return new PainBodyMapFragment_Factory(
        zalronorAnalyticsProvider, incomingPainDatasProvider, savePainFactoryProvider);
  }

  /**
   * Returns a fragment with no members injected; it has to be injected before use.
   */
  public static PainBodyMapFragment newInstance() {
    return new PainBodyMapFragment();
  }
}
