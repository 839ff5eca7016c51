/*
 * Creates PainHistoryFragment instances for Dagger. get() first builds the fragment with its plain
 * constructor and then fills its injected members. The analytics object for the base class is
 * injected first, and the SavePainDataToDb factory second. Each get() call asks both providers
 * again, so whether objects are shared depends on their bindings.
 */
package com.zalronor.android.healthmodule.pain;

import com.zalronor.android.ViewBinderFragment_MembersInjector;
import com.zalronor.android.analytics.ZalronorAnalytics;
import com.zalronor.android.measure.pain.SavePainDataToDb;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PainHistoryFragment_Factory implements Factory<PainHistoryFragment> {
  private final Provider<ZalronorAnalytics> zalronorAnalyticsProvider;

  private final Provider<SavePainDataToDb.Factory> savePainFactoryProvider;

  public PainHistoryFragment_Factory(
      Provider<ZalronorAnalytics> zalronorAnalyticsProvider,
      Provider<SavePainDataToDb.Factory> savePainFactoryProvider) {
    this.zalronorAnalyticsProvider = zalronorAnalyticsProvider;
    this.savePainFactoryProvider = savePainFactoryProvider;
  }

  @Override
  public PainHistoryFragment get() {
    PainHistoryFragment instance = newInstance();
    // Same order as the members injector: base-class member first, then this fragment's own field.
    ViewBinderFragment_MembersInjector.injectZalronorAnalytics(instance, zalronorAnalyticsProvider.get());
    PainHistoryFragment_MembersInjector.injectSavePainFactory(instance, savePainFactoryProvider.get());
    return instance;
  }

  public static PainHistoryFragment_Factory create(
      Provider<ZalronorAnalytics> zalronorAnalyticsProvider,
      Provider<SavePainDataToDb.Factory> savePainFactoryProvider) {
    return new PainHistoryFragment_Factory(zalronorAnalyticsProvider, savePainFactoryProvider);
  }

  /**
   * Builds a fragment with nothing injected; callers must inject members themselves.
   */
  public static PainHistoryFragment newInstance() {
    return new PainHistoryFragment();
  }
}
