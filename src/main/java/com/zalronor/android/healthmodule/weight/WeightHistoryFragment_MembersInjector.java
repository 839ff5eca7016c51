/*
 * Injects a WeightHistoryFragment's fields from two providers: the analytics object, set through
 * the base fragment's injector, and the factory for weight save operations, stored in the
 * fragment's saveWeightFactory field. injectMembers pulls a value from each provider on every
 * call. The static injectSaveWeightFactory is also used by the fragment's factory right after
 * construction.
 */
package com.zalronor.android.healthmodule.weight;

import com.zalronor.android.ViewBinderFragment_MembersInjector;
import com.zalronor.android.analytics.ZalronorAnalytics;
import com.zalronor.android.measure.weight.SaveWeightDataToDB;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WeightHistoryFragment_MembersInjector implements MembersInjector<WeightHistoryFragment> {
  private final Provider<ZalronorAnalytics> zalronorAnalyticsProvider;

  private final Provider<SaveWeightDataToDB.Factory> saveWeightFactoryProvider;

  public WeightHistoryFragment_MembersInjector(Provider<ZalronorAnalytics> zalronorAnalyticsProvider,
      Provider<SaveWeightDataToDB.Factory> saveWeightFactoryProvider) {
    this.zalronorAnalyticsProvider = zalronorAnalyticsProvider;
    this.saveWeightFactoryProvider = saveWeightFactoryProvider;
  }

  public static MembersInjector<WeightHistoryFragment> create(
      Provider<ZalronorAnalytics> zalronorAnalyticsProvider,
      Provider<SaveWeightDataToDB.Factory> saveWeightFactoryProvider) {
    return new WeightHistoryFragment_MembersInjector(zalronorAnalyticsProvider, saveWeightFactoryProvider);
  }

  @Override
  public void injectMembers(WeightHistoryFragment instance) {
    ViewBinderFragment_MembersInjector.injectZalronorAnalytics(instance, zalronorAnalyticsProvider.get());
    injectSaveWeightFactory(instance, saveWeightFactoryProvider.get());
  }

  /**
   * Writes the field directly, so the fragment's saveWeightFactory field must stay visible within
   * this package.
   */
  public static void injectSaveWeightFactory(WeightHistoryFragment instance,
      SaveWeightDataToDB.Factory saveWeightFactory) {
    instance.saveWeightFactory = saveWeightFactory;
  }
}
