/*
 * Fills a WeightDataboardFragment's injected fields from four providers. The analytics object goes
 * in through the ViewBinderFragment injector's static setter, and the weight, biology and
 * blood-pressure tables go in through the static setters here. Each provider is read once per
 * injectMembers call, so the fragment gets whatever instance that provider hands out at that
 * moment.
 */
package com.zalronor.android.healthmodule.weight;

import com.zalronor.android.ViewBinderFragment_MembersInjector;
import com.zalronor.android.analytics.ZalronorAnalytics;
import com.zalronor.android.common.database.DbBiologyTable;
import com.zalronor.android.common.database.DbBloodPressureTable;
import com.zalronor.android.common.database.DbWeightTable;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WeightDataboardFragment_MembersInjector implements MembersInjector<WeightDataboardFragment> {
  private final Provider<ZalronorAnalytics> zalronorAnalyticsProvider;

  private final Provider<DbWeightTable> weightTableProvider;

  private final Provider<DbBiologyTable> biologyTableProvider;

  private final Provider<DbBloodPressureTable> bloodPressureTableProvider;

  public WeightDataboardFragment_MembersInjector(Provider<ZalronorAnalytics> zalronorAnalyticsProvider,
      Provider<DbWeightTable> weightTableProvider, Provider<DbBiologyTable> biologyTableProvider,
      Provider<DbBloodPressureTable> bloodPressureTableProvider) {
    this.zalronorAnalyticsProvider = zalronorAnalyticsProvider;
    this.weightTableProvider = weightTableProvider;
    this.biologyTableProvider = biologyTableProvider;
    this.bloodPressureTableProvider = bloodPressureTableProvider;
  }

  /**
   * Only stores the providers and resolves nothing; no dependency is obtained until injectMembers
   * runs.
   */
  public static MembersInjector<WeightDataboardFragment> create(
      Provider<ZalronorAnalytics> zalronorAnalyticsProvider, Provider<DbWeightTable> weightTableProvider,
      Provider<DbBiologyTable> biologyTableProvider,
      Provider<DbBloodPressureTable> bloodPressureTableProvider) {
    return new WeightDataboardFragment_MembersInjector(zalronorAnalyticsProvider, weightTableProvider, biologyTableProvider, bloodPressureTableProvider);
  }

  @Override
  public void injectMembers(WeightDataboardFragment instance) {
    // The inherited field is set before this class's own fields, through the same kind of static
    // setter that this class also exposes.
    ViewBinderFragment_MembersInjector.injectZalronorAnalytics(instance, zalronorAnalyticsProvider.get());
    injectWeightTable(instance, weightTableProvider.get());
    injectBiologyTable(instance, biologyTableProvider.get());
    injectBloodPressureTable(instance, bloodPressureTableProvider.get());
  }

  /**
   * Assigns the package-visible field directly, so it can be called without an injector instance
   * and the field cannot be private.
   */
  public static void injectWeightTable(WeightDataboardFragment instance, DbWeightTable weightTable) {
    instance.weightTable = weightTable;
  }

  public static void injectBiologyTable(WeightDataboardFragment instance,
      DbBiologyTable biologyTable) {
    instance.biologyTable = biologyTable;
  }

  public static void injectBloodPressureTable(WeightDataboardFragment instance,
      DbBloodPressureTable bloodPressureTable) {
    instance.bloodPressureTable = bloodPressureTable;
  }
}
