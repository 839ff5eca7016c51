/*
 * Fills the injected fields of an already created BloodPressureDataboardFragment. injectMembers
 * takes one value from each of five providers and passes it to a setter. Analytics goes through
 * ViewBinderFragment_MembersInjector, and the four database tables go through this class's static
 * methods, which assign the fragment's fields directly. BloodPressureDataboardFragment_Factory.get
 * calls the same static setters in the same order, so a fragment gets identical wiring whether it
 * is built by the factory or injected after creation. No setter checks for null, so a null from a
 * provider is stored as is.
 */
package com.zalronor.android.healthmodule.blood_pressure;

import com.zalronor.android.ViewBinderFragment_MembersInjector;
import com.zalronor.android.analytics.ZalronorAnalytics;
import com.zalronor.android.common.database.DbBiologyTable;
import com.zalronor.android.common.database.DbBloodPressureTable;
import com.zalronor.android.common.database.DbUserTable;
import com.zalronor.android.common.database.DbWeightTable;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BloodPressureDataboardFragment_MembersInjector implements MembersInjector<BloodPressureDataboardFragment> {
  /**
   * Providers are kept rather than values, so every injectMembers call reads current values
   * instead of ones captured at construction.
   */
  private final Provider<ZalronorAnalytics> zalronorAnalyticsProvider;

  private final Provider<DbBloodPressureTable> bloodPressureTableProvider;

  private final Provider<DbBiologyTable> biologyTableProvider;

  private final Provider<DbWeightTable> weightTableProvider;

  private final Provider<DbUserTable> dbUserTableProvider;

  public BloodPressureDataboardFragment_MembersInjector(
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

  /**
   * Returns the injector typed as MembersInjector, so callers depend only on injectMembers.
   */
  public static MembersInjector<BloodPressureDataboardFragment> create(
      Provider<ZalronorAnalytics> zalronorAnalyticsProvider,
      Provider<DbBloodPressureTable> bloodPressureTableProvider,
      Provider<DbBiologyTable> biologyTableProvider,
      Provider<DbWeightTable> weightTableProvider,
      Provider<DbUserTable> dbUserTableProvider) {
    return new BloodPressureDataboardFragment_MembersInjector(zalronorAnalyticsProvider, bloodPressureTableProvider, biologyTableProvider, weightTableProvider, dbUserTableProvider);
  }

  /**
   * Order matters only as far as providers have side effects: analytics first, then blood
   * pressure, biology, weight and user tables.
   */
  @Override
  public void injectMembers(BloodPressureDataboardFragment instance) {
    ViewBinderFragment_MembersInjector.injectZalronorAnalytics(instance, zalronorAnalyticsProvider.get());
    injectBloodPressureTable(instance, bloodPressureTableProvider.get());
    injectBiologyTable(instance, biologyTableProvider.get());
    injectWeightTable(instance, weightTableProvider.get());
    injectDbUserTable(instance, dbUserTableProvider.get());
  }

  /**
   * Static so the factory can reuse it without holding an injector instance.
   */
  public static void injectBloodPressureTable(BloodPressureDataboardFragment instance,
      DbBloodPressureTable bloodPressureTable) {
    // Direct field assignment needs the field to be visible from this package, so it cannot be
    // private on the fragment.
    instance.bloodPressureTable = bloodPressureTable;
  }

  public static void injectBiologyTable(BloodPressureDataboardFragment instance,
      DbBiologyTable biologyTable) {
    instance.biologyTable = biologyTable;
  }

  public static void injectWeightTable(BloodPressureDataboardFragment instance,
      DbWeightTable weightTable) {
    instance.weightTable = weightTable;
  }

  public static void injectDbUserTable(BloodPressureDataboardFragment instance,
      DbUserTable dbUserTable) {
    instance.dbUserTable = dbUserTable;
  }
}
