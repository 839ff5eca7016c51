/*
 * Dagger members injector that fills an existing PainBodyMapFragment, for instances created
 * outside the factory. injectMembers sets the analytics field through the ViewBinderFragment
 * injector, then sets the two pain fields directly. The static inject methods write
 * package-visible fields, so they must sit in the fragment's package, and
 * PainBodyMapFragment_Factory reuses them.
 */
package com.zalronor.android.healthmodule.pain;

import com.zalronor.android.ViewBinderFragment_MembersInjector;
import com.zalronor.android.analytics.ZalronorAnalytics;
import com.zalronor.android.measure.pain.PainDeclaration;
import com.zalronor.android.measure.pain.SavePainDataToDb;

import dagger.MembersInjector;

import javax.inject.Provider;

import rx.subjects.PublishSubject;

public final class PainBodyMapFragment_MembersInjector
    implements MembersInjector<PainBodyMapFragment> {
  private final Provider<ZalronorAnalytics> zalronorAnalyticsProvider;

  private final Provider<PublishSubject<PainDeclaration>> incomingPainDatasProvider;

  private final Provider<SavePainDataToDb.Factory> savePainFactoryProvider;

  public PainBodyMapFragment_MembersInjector(
      Provider<ZalronorAnalytics> zalronorAnalyticsProvider,
      Provider<PublishSubject<PainDeclaration>> incomingPainDatasProvider,
      Provider<SavePainDataToDb.Factory> savePainFactoryProvider) {
    this.zalronorAnalyticsProvider = zalronorAnalyticsProvider;
    this.incomingPainDatasProvider = incomingPainDatasProvider;
    this.savePainFactoryProvider = savePainFactoryProvider;
  }

  public static MembersInjector<PainBodyMapFragment> create(
      Provider<ZalronorAnalytics> zalronorAnalyticsProvider,
      Provider<PublishSubject<PainDeclaration>> incomingPainDatasProvider,
      Provider<SavePainDataToDb.Factory> savePainFactoryProvider) {
    return new PainBodyMapFragment_MembersInjector(
        zalronorAnalyticsProvider, incomingPainDatasProvider, savePainFactoryProvider);
  }

  /**
   * Same order as the factory: the base class field first, then this class's fields. Each provider
   * is queried once per call.
   */
  @Override
  public void injectMembers(PainBodyMapFragment instance) {
    ViewBinderFragment_MembersInjector.injectZalronorAnalytics(instance, zalronorAnalyticsProvider.get());
    injectIncomingPainDatas(instance, incomingPainDatasProvider.get());
    injectSavePainFactory(instance, savePainFactoryProvider.get());
  }

  /**
   * Plain field write: whatever the provider returned, null included, is stored.
   */
  public static void injectIncomingPainDatas(
      PainBodyMapFragment instance, PublishSubject<PainDeclaration> incomingPainDatas) {
    instance.incomingPainDatas = incomingPainDatas;
  }

  public static void injectSavePainFactory(
      PainBodyMapFragment instance, SavePainDataToDb.Factory savePainFactory) {
    instance.savePainFactory = savePainFactory;
  }
}
