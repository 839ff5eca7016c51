/*
 * Fills the injectable fields of a CholesterolDataboardFragment from three providers. The
 * constructor or create only stores the providers. injectMembers then asks each provider for a
 * value on every call and writes it into the fragment. The analytics field goes through
 * ViewBinderFragment_MembersInjector, while the two database tables are assigned by this class's
 * own static methods, which other code can also call to set one field on its own.
 */
package com.zalronor.android.healthmodule.cholesterol;

import com.zalronor.android.ViewBinderFragment_MembersInjector;
import com.zalronor.android.analytics.ZalronorAnalytics;
import com.zalronor.android.common.database.DbBiologyTable;
import com.zalronor.android.common.database.DbBloodPressureTable;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CholesterolDataboardFragment_MembersInjector implements MembersInjector<CholesterolDataboardFragment> {
  private final Provider<ZalronorAnalytics> zalronorAnalyticsProvider;

  private final Provider<DbBloodPressureTable> bloodPressureTableProvider;

  private final Provider<DbBiologyTable> biologyTableProvider;

  public CholesterolDataboardFragment_MembersInjector(
      Provider<ZalronorAnalytics> zalronorAnalyticsProvider,
      Provider<DbBloodPressureTable> bloodPressureTableProvider,
      Provider<DbBiologyTable> biologyTableProvider) {
    this.zalronorAnalyticsProvider = zalronorAnalyticsProvider;
    this.bloodPressureTableProvider = bloodPressureTableProvider;
    this.biologyTableProvider = biologyTableProvider;
  }

  public static MembersInjector<CholesterolDataboardFragment> create(
      Provider<ZalronorAnalytics> zalronorAnalyticsProvider,
      Provider<DbBloodPressureTable> bloodPressureTableProvider,
      Provider<DbBiologyTable> biologyTableProvider) {
    return new CholesterolDataboardFragment_MembersInjector(
        zalronorAnalyticsProvider, bloodPressureTableProvider, biologyTableProvider);
  }

  @Override
  public void injectMembers(CholesterolDataboardFragment instance) {
    // Analytics is set first, then the blood pressure table, then the biology table. Each get() is
    // a fresh request, so whether a repeat injection reuses the same table object depends on the
    // provider's scope.
    ViewBinderFragment_MembersInjector.injectZalronorAnalytics(
        instance, zalronorAnalyticsProvider.get());
    injectBloodPressureTable(instance, bloodPressureTableProvider.get());
    injectBiologyTable(instance, biologyTableProvider.get());
  }

  /**
   * A plain field write with no null check, so passing null leaves bloodPressureTable null.
   */
  public static void injectBloodPressureTable(
      CholesterolDataboardFragment instance, DbBloodPressureTable bloodPressureTable) {
    instance.bloodPressureTable = bloodPressureTable;
  }

  /**
   * Same pattern as injectBloodPressureTable, targeting the biologyTable field.
   */
  public static void injectBiologyTable(
      CholesterolDataboardFragment instance, DbBiologyTable biologyTable) {
    instance.biologyTable = biologyTable;
  }
}
