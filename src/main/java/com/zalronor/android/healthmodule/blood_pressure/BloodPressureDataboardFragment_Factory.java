/*
 * Builds a BloodPressureDataboardFragment on request and fills its five injected fields from the
 * providers passed to the constructor. get() creates the fragment with its no-argument
 * constructor. It sets the analytics object through ViewBinderFragment_MembersInjector, then sets
 * the four tables through the static setters of BloodPressureDataboardFragment_MembersInjector.
 * Because get() asks each provider again on every call, whether two fragments share a table object
 * depends on how those providers are scoped.
 */
package com.zalronor.android.healthmodule.blood_pressure;

import com.zalronor.android.ViewBinderFragment_MembersInjector;
import com.zalronor.android.analytics.ZalronorAnalytics;
import com.zalronor.android.common.database.DbBiologyTable;
import com.zalronor.android.common.database.DbBloodPressureTable;
import com.zalronor.android.common.database.DbUserTable;
import com.zalronor.android.common.database.DbWeightTable;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BloodPressureDataboardFragment_Factory implements Factory<BloodPressureDataboardFragment> {
  /**
   * One provider per injected field, held so that each get() can fetch fresh values in the same
   * fixed order.
   */
  private final Provider<ZalronorAnalytics> zalronorAnalyticsProvider;

  private final Provider<DbBloodPressureTable> bloodPressureTableProvider;

  private final Provider<DbBiologyTable> biologyTableProvider;

  private final Provider<DbWeightTable> weightTableProvider;

  private final Provider<DbUserTable> dbUserTableProvider;

  public BloodPressureDataboardFragment_Factory(
      Provider<ZalronorAnalytics> zalronorAnalyticsProvider,
      Provider<DbBloodPressureTable> bloodPressureTableProvider,
      Provider<DbBiologyTable> biologyTableProvider,
      Provider<DbWeightTable> weightTableProvider,
      Provider<DbUserTable> dbUserTableProvider) {
    this.zalronorAnalyticsProvider = zalronorAnalyticsProvider;
    this.bloodPressureTableProvider = bloodPressureTableProvider;
    this.biologyTableProvider = biologyTableProvider;
    this.weightTableProvider = weightTableProvider;
    this.dbUserTableProvider = dbUserTableProvider;
  }

  @Override
  public BloodPressureDataboardFragment get() {
    // The fragment is built before anything is injected, so its constructor cannot use any of
    // these fields.
    BloodPressureDataboardFragment instance = new BloodPressureDataboardFragment();
    // Analytics is set through the injector for ViewBinderFragment rather than this fragment's own
    // injector, and it is set first, before the tables.
    ViewBinderFragment_MembersInjector.injectZalronorAnalytics(instance, zalronorAnalyticsProvider.get());
    BloodPressureDataboardFragment_MembersInjector.injectBloodPressureTable(instance, bloodPressureTableProvider.get());
    BloodPressureDataboardFragment_MembersInjector.injectBiologyTable(instance, biologyTableProvider.get());
    BloodPressureDataboardFragment_MembersInjector.injectWeightTable(instance, weightTableProvider.get());
    BloodPressureDataboardFragment_MembersInjector.injectDbUserTable(instance, dbUserTableProvider.get());
    return instance;
  }

  /**
   * Static entry point with the same arguments as the constructor, used when wiring providers into
   * a graph.
   */
  public static BloodPressureDataboardFragment_Factory create(
      Provider<ZalronorAnalytics> zalronorAnalyticsProvider,
      Provider<DbBloodPressureTable> bloodPressureTableProvider,
      Provider<DbBiologyTable> biologyTableProvider,
      Provider<DbWeightTable> weightTableProvider,
      Provider<DbUserTable> dbUserTableProvider) {
    return new BloodPressureDataboardFragment_Factory(zalronorAnalyticsProvider, bloodPressureTableProvider, biologyTableProvider, weightTableProvider, dbUserTableProvider);
  }

  /**
   * Returns a fragment with none of the five fields set, so callers must inject it before use.
   */
  public static BloodPressureDataboardFragment newInstance() {
    return new BloodPressureDataboardFragment();
  }
}
