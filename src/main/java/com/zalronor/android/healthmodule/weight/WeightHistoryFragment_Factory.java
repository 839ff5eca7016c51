/*
 * Builds WeightHistoryFragment instances for injection. get() constructs one through newInstance,
 * then fills its analytics field through the base fragment's injector and its save-operation
 * factory through WeightHistoryFragment_MembersInjector, in that order. Each get() asks both
 * providers again, so whether injected objects are shared depends on the providers.
 */
package com.zalronor.android.healthmodule.weight;

import com.zalronor.android.ViewBinderFragment_MembersInjector;
import com.zalronor.android.analytics.ZalronorAnalytics;
import com.zalronor.android.measure.weight.SaveWeightDataToDB;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WeightHistoryFragment_Factory implements Factory<WeightHistoryFragment> {
  private final Provider<ZalronorAnalytics> zalronorAnalyticsProvider;

  private final Provider<SaveWeightDataToDB.Factory> saveWeightFactoryProvider;

  public WeightHistoryFragment_Factory(Provider<ZalronorAnalytics> zalronorAnalyticsProvider,
      Provider<SaveWeightDataToDB.Factory> saveWeightFactoryProvider) {
    this.zalronorAnalyticsProvider = zalronorAnalyticsProvider;
    this.saveWeightFactoryProvider = saveWeightFactoryProvider;
  }

  @Override
  public WeightHistoryFragment get() {
    WeightHistoryFragment instance = newInstance();
    ViewBinderFragment_MembersInjector.injectZalronorAnalytics(instance, zalronorAnalyticsProvider.get());
    WeightHistoryFragment_MembersInjector.injectSaveWeightFactory(instance, saveWeightFactoryProvider.get());
    return instance;
  }

  public static WeightHistoryFragment_Factory create(
      Provider<ZalronorAnalytics> zalronorAnalyticsProvider,
      Provider<SaveWeightDataToDB.Factory> saveWeightFactoryProvider) {
    return new WeightHistoryFragment_Factory(zalronorAnalyticsProvider, saveWeightFactoryProvider);
  }

  /**
   * Plain construction with no fields injected; callers using it must inject the members
   * themselves.
   */
  public static WeightHistoryFragment newInstance() {
    return new WeightHistoryFragment();
  }
}
