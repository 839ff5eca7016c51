/*
 * Fills the injected members of an existing PainHistoryFragment, which suits instances the system
 * creates rather than Dagger. injectMembers passes the base-class analytics object to
 * ViewBinderFragment's injector and then sets the fragment's SavePainDataToDb factory. Providers
 * are queried on every call. The static setter is shared with PainHistoryFragment_Factory.
 */
package com.zalronor.android.healthmodule.pain;

import com.zalronor.android.ViewBinderFragment_MembersInjector;
import com.zalronor.android.analytics.ZalronorAnalytics;
import com.zalronor.android.measure.pain.SavePainDataToDb;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PainHistoryFragment_MembersInjector implements MembersInjector<PainHistoryFragment> {
  private final Provider<ZalronorAnalytics> zalronorAnalyticsProvider;

  private final Provider<SavePainDataToDb.Factory> savePainFactoryProvider;

  public PainHistoryFragment_MembersInjector(
      Provider<ZalronorAnalytics> zalronorAnalyticsProvider,
      Provider<SavePainDataToDb.Factory> savePainFactoryProvider) {
    this.zalronorAnalyticsProvider = zalronorAnalyticsProvider;
    this.savePainFactoryProvider = savePainFactoryProvider;
  }

  public static MembersInjector<PainHistoryFragment> create(
      Provider<ZalronorAnalytics> zalronorAnalyticsProvider,
      Provider<SavePainDataToDb.Factory> savePainFactoryProvider) {
    return new PainHistoryFragment_MembersInjector(zalronorAnalyticsProvider, savePainFactoryProvider);
  }

  @Override
  public void injectMembers(PainHistoryFragment instance) {
    // Providers are called on each injection, so every instance gets whatever the bindings hand
    // out at that time.
    ViewBinderFragment_MembersInjector.injectZalronorAnalytics(instance, zalronorAnalyticsProvider.get());
    injectSavePainFactory(instance, savePainFactoryProvider.get());
  }

  /**
   * Writes the field directly, which is why savePainFactory in the fragment cannot be private.
   */
  public static void injectSavePainFactory(PainHistoryFragment instance,
      SavePainDataToDb.Factory savePainFactory) {
    instance.savePainFactory = savePainFactory;
  }
}
