/*
 * Builds a PainDummyHistoryFragment for Dagger. newInstance calls the public constructor, which
 * also gives the fragment an empty arguments Bundle. get() then sets the inherited analytics field
 * through ViewBinderFragment_MembersInjector and the savePainFactory field through this fragment's
 * own members injector. create is a static form of the constructor.
 */
package com.zalronor.android.healthmodule.pain;

import com.zalronor.android.ViewBinderFragment_MembersInjector;
import com.zalronor.android.analytics.ZalronorAnalytics;
import com.zalronor.android.measure.pain.SavePainDataToDb;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PainDummyHistoryFragment_Factory implements Factory<PainDummyHistoryFragment> {
  private final Provider<ZalronorAnalytics> zalronorAnalyticsProvider;

  private final Provider<SavePainDataToDb.Factory> savePainFactoryProvider;

  public PainDummyHistoryFragment_Factory(Provider<ZalronorAnalytics> zalronorAnalyticsProvider,
      Provider<SavePainDataToDb.Factory> savePainFactoryProvider) {
    this.zalronorAnalyticsProvider = zalronorAnalyticsProvider;
    this.savePainFactoryProvider = savePainFactoryProvider;
  }

  @Override
  public PainDummyHistoryFragment get() {
    PainDummyHistoryFragment instance = newInstance();
    ViewBinderFragment_MembersInjector.injectZalronorAnalytics(instance, zalronorAnalyticsProvider.get());
    // savePainFactory must be set before a confirmed delete, because onAlertButtonClick calls
    // create on it.
    PainDummyHistoryFragment_MembersInjector.injectSavePainFactory(instance, savePainFactoryProvider.get());
    return instance;
  }

  public static PainDummyHistoryFragment_Factory create(
      Provider<ZalronorAnalytics> zalronorAnalyticsProvider,
      Provider<SavePainDataToDb.Factory> savePainFactoryProvider) {
    return new PainDummyHistoryFragment_Factory(zalronorAnalyticsProvider, savePainFactoryProvider);
  }

  public static PainDummyHistoryFragment newInstance() {
    return new PainDummyHistoryFragment();
  }
}
