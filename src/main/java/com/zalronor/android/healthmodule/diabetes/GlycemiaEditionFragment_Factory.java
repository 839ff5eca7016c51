/*
 * Builds GlycemiaEditionFragment instances for Dagger. Each get call makes a new fragment through
 * the no-argument constructor and then fills its injectable fields: the analytics object through
 * the base-class injector, then the SaveBiologyDataToDB.Factory through the fragment's own
 * injector. Each get call asks both providers for a value again.
 */
package com.zalronor.android.healthmodule.diabetes;

import com.zalronor.android.ViewBinderFragment_MembersInjector;
import com.zalronor.android.analytics.ZalronorAnalytics;
import com.zalronor.android.healthmodule.cholesterol.SaveBiologyDataToDB;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GlycemiaEditionFragment_Factory implements Factory<GlycemiaEditionFragment> {
  private final Provider<ZalronorAnalytics> zalronorAnalyticsProvider;

  private final Provider<SaveBiologyDataToDB.Factory> saveBiologyDataToDBFactoryProvider;

  public GlycemiaEditionFragment_Factory(Provider<ZalronorAnalytics> zalronorAnalyticsProvider,
      Provider<SaveBiologyDataToDB.Factory> saveBiologyDataToDBFactoryProvider) {
    this.zalronorAnalyticsProvider = zalronorAnalyticsProvider;
    this.saveBiologyDataToDBFactoryProvider = saveBiologyDataToDBFactoryProvider;
  }

  /**
   * Field injection has to follow construction because the fragment takes its dependencies as
   * fields, not constructor parameters, so the instance must exist before either setter can write
   * to it.
   */
  @Override
  public GlycemiaEditionFragment get() {
    GlycemiaEditionFragment instance = newInstance();
    ViewBinderFragment_MembersInjector.injectZalronorAnalytics(instance, zalronorAnalyticsProvider.get());
    GlycemiaEditionFragment_MembersInjector.injectSaveBiologyDataToDBFactory(instance, saveBiologyDataToDBFactoryProvider.get());
    return instance;
  }

  /**
   * Only wraps the two providers; nothing is resolved until get is called.
   */
  public static GlycemiaEditionFragment_Factory create(
      Provider<ZalronorAnalytics> zalronorAnalyticsProvider,
      Provider<SaveBiologyDataToDB.Factory> saveBiologyDataToDBFactoryProvider) {
    return new GlycemiaEditionFragment_Factory(zalronorAnalyticsProvider, saveBiologyDataToDBFactoryProvider);
  }

  /**
   * Returns a bare fragment with no fields injected; callers that use it directly must inject the
   * members themselves.
   */
  public static GlycemiaEditionFragment newInstance() {
    return new GlycemiaEditionFragment();
  }
}
