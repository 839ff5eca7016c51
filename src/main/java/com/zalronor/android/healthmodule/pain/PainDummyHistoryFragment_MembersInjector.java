/*
 * Injects two fields into an existing PainDummyHistoryFragment. The first is the analytics object
 * declared on ViewBinderFragment. The second is savePainFactory, which onAlertButtonClick uses to
 * build the delete operation.
 */
package com.zalronor.android.healthmodule.pain;

import com.zalronor.android.ViewBinderFragment_MembersInjector;
import com.zalronor.android.analytics.ZalronorAnalytics;
import com.zalronor.android.measure.pain.SavePainDataToDb;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PainDummyHistoryFragment_MembersInjector implements MembersInjector<PainDummyHistoryFragment> {
  private final Provider<ZalronorAnalytics> zalronorAnalyticsProvider;

  private final Provider<SavePainDataToDb.Factory> savePainFactoryProvider;

  public PainDummyHistoryFragment_MembersInjector(Provider<ZalronorAnalytics> zalronorAnalyticsProvider,
      Provider<SavePainDataToDb.Factory> savePainFactoryProvider) {
    this.zalronorAnalyticsProvider = zalronorAnalyticsProvider;
    this.savePainFactoryProvider = savePainFactoryProvider;
  }

  public static MembersInjector<PainDummyHistoryFragment> create(
      Provider<ZalronorAnalytics> zalronorAnalyticsProvider,
      Provider<SavePainDataToDb.Factory> savePainFactoryProvider) {
    return new PainDummyHistoryFragment_MembersInjector(zalronorAnalyticsProvider, savePainFactoryProvider);
  }

  @Override
  public void injectMembers(PainDummyHistoryFragment instance) {
    ViewBinderFragment_MembersInjector.injectZalronorAnalytics(instance, zalronorAnalyticsProvider.get());
    injectSavePainFactory(instance, savePainFactoryProvider.get());
  }

  /**
   * Shared by this injector and PainDummyHistoryFragment_Factory. It writes the package-visible
   * field directly and accepts null.
   */
  public static void injectSavePainFactory(PainDummyHistoryFragment instance,
      SavePainDataToDb.Factory savePainFactory) {
    instance.savePainFactory = savePainFactory;
  }
}
