/*
 * Builds ready-to-use WeightEditionFragment instances for the Dagger object graph. Each get() call
 * constructs a fragment and pulls a fresh value from every provider. It fills the analytics
 * dependency through the base class injector and the user table, weight table and save-task
 * factory through the fragment's own injector.
 */
package com.zalronor.android.healthmodule.weight;

import com.zalronor.android.ViewBinderFragment_MembersInjector;
import com.zalronor.android.analytics.ZalronorAnalytics;
import com.zalronor.android.common.database.DbUserTable;
import com.zalronor.android.common.database.DbWeightTable;
import com.zalronor.android.measure.weight.SaveWeightDataToDB;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WeightEditionFragment_Factory implements Factory<WeightEditionFragment> {
  private final Provider<ZalronorAnalytics> zalronorAnalyticsProvider;

  private final Provider<DbUserTable> userTableProvider;

  private final Provider<DbWeightTable> weightTableProvider;

  private final Provider<SaveWeightDataToDB.Factory> saveWeightFactoryProvider;

  public WeightEditionFragment_Factory(
      Provider<ZalronorAnalytics> zalronorAnalyticsProvider,
      Provider<DbUserTable> userTableProvider,
      Provider<DbWeightTable> weightTableProvider,
      Provider<SaveWeightDataToDB.Factory> saveWeightFactoryProvider) {
    this.zalronorAnalyticsProvider = zalronorAnalyticsProvider;
    this.userTableProvider = userTableProvider;
    this.weightTableProvider = weightTableProvider;
    this.saveWeightFactoryProvider = saveWeightFactoryProvider;
  }

  @Override
  public WeightEditionFragment get() {
    // The no-argument constructor also installs the empty arguments bundle that withWeight relies
    // on.
    WeightEditionFragment instance = new WeightEditionFragment();
    // The base class member is injected before the fragment's own fields.
    ViewBinderFragment_MembersInjector.injectZalronorAnalytics(instance, zalronorAnalyticsProvider.get());
    WeightEditionFragment_MembersInjector.injectUserTable(instance, userTableProvider.get());
    WeightEditionFragment_MembersInjector.injectWeightTable(instance, weightTableProvider.get());
    WeightEditionFragment_MembersInjector.injectSaveWeightFactory(
        instance, saveWeightFactoryProvider.get());
    return instance;
  }

  public static WeightEditionFragment_Factory create(
      Provider<ZalronorAnalytics> zalronorAnalyticsProvider,
      Provider<DbUserTable> userTableProvider,
      Provider<DbWeightTable> weightTableProvider,
      Provider<SaveWeightDataToDB.Factory> saveWeightFactoryProvider) {
    return new WeightEditionFragment_Factory(zalronorAnalyticsProvider, userTableProvider, weightTableProvider, saveWeightFactoryProvider);
  }

  /**
   * Returns a fragment with no dependencies injected; callers must inject its members themselves
   * before use.
   */
  public static WeightEditionFragment newInstance() {
    return new WeightEditionFragment();
  }
}
