/*
 * Fills the injectable fields of a GlycemiaEditionFragment that has already been constructed.
 * injectMembers first sets the analytics field, which is declared on the ViewBinderFragment base,
 * through that class's injector, and then sets saveBiologyDataToDBFactory. The static setter is
 * also called from GlycemiaEditionFragment_Factory.get, so both creation paths write the field the
 * same way.
 */
package com.zalronor.android.healthmodule.diabetes;

import com.zalronor.android.ViewBinderFragment_MembersInjector;
import com.zalronor.android.analytics.ZalronorAnalytics;
import com.zalronor.android.healthmodule.cholesterol.SaveBiologyDataToDB;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GlycemiaEditionFragment_MembersInjector implements MembersInjector<GlycemiaEditionFragment> {
  private final Provider<ZalronorAnalytics> zalronorAnalyticsProvider;

  private final Provider<SaveBiologyDataToDB.Factory> saveBiologyDataToDBFactoryProvider;

  public GlycemiaEditionFragment_MembersInjector(
      Provider<ZalronorAnalytics> zalronorAnalyticsProvider,
      Provider<SaveBiologyDataToDB.Factory> saveBiologyDataToDBFactoryProvider) {
    this.zalronorAnalyticsProvider = zalronorAnalyticsProvider;
    this.saveBiologyDataToDBFactoryProvider = saveBiologyDataToDBFactoryProvider;
  }

  public static MembersInjector<GlycemiaEditionFragment> create(
      Provider<ZalronorAnalytics> zalronorAnalyticsProvider,
      Provider<SaveBiologyDataToDB.Factory> saveBiologyDataToDBFactoryProvider) {
    return new GlycemiaEditionFragment_MembersInjector(zalronorAnalyticsProvider, saveBiologyDataToDBFactoryProvider);
  }

  @Override
  public void injectMembers(GlycemiaEditionFragment instance) {
    // The base-class field is set first, then the subclass field, and each provider is queried on
    // every injectMembers call.
    ViewBinderFragment_MembersInjector.injectZalronorAnalytics(instance, zalronorAnalyticsProvider.get());
    injectSaveBiologyDataToDBFactory(instance, saveBiologyDataToDBFactoryProvider.get());
  }

  /**
   * Writes the package-visible field directly, so this class has to live in the fragment's
   * package; the value is stored as given, with no null check.
   */
  public static void injectSaveBiologyDataToDBFactory(GlycemiaEditionFragment instance,
      SaveBiologyDataToDB.Factory saveBiologyDataToDBFactory) {
    instance.saveBiologyDataToDBFactory = saveBiologyDataToDBFactory;
  }
}
