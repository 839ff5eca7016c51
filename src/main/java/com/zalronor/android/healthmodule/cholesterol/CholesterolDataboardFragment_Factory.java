/*
 * Dagger factory that builds a CholesterolDataboardFragment and fills its injected members. Each
 * get call makes a new fragment through the no-argument constructor, injects analytics through the
 * base-class injector, then injects the blood pressure and biology tables, taking one value from
 * each provider.
 */
package com.zalronor.android.healthmodule.cholesterol;

import com.zalronor.android.ViewBinderFragment_MembersInjector;
import com.zalronor.android.analytics.ZalronorAnalytics;
import com.zalronor.android.common.database.DbBiologyTable;
import com.zalronor.android.common.database.DbBloodPressureTable;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * A {@link Factory} for injecting instances of {@link CholesterolDataboardFragment}.
 */
public final class CholesterolDataboardFragment_Factory implements Factory<CholesterolDataboardFragment> {
  private final Provider<ZalronorAnalytics> zalronorAnalyticsProvider;

  private final Provider<DbBloodPressureTable> bloodPressureTableProvider;

  private final Provider<DbBiologyTable> biologyTableProvider;

  public CholesterolDataboardFragment_Factory(
      Provider<ZalronorAnalytics> zalronorAnalyticsProvider,
      Provider<DbBloodPressureTable> bloodPressureTableProvider,
      Provider<DbBiologyTable> biologyTableProvider) {
    this.zalronorAnalyticsProvider = zalronorAnalyticsProvider;
    this.bloodPressureTableProvider = bloodPressureTableProvider;
    this.biologyTableProvider = biologyTableProvider;
  }

  /**
   * Injection runs after construction, so the constructor itself never sees these fields set.
   */
  @Override
  public CholesterolDataboardFragment get() {
    CholesterolDataboardFragment instance = newInstance();
    ViewBinderFragment_MembersInjector.injectZalronorAnalytics(instance, zalronorAnalyticsProvider.get());
    CholesterolDataboardFragment_MembersInjector.injectBloodPressureTable(instance, bloodPressureTableProvider.get());
    CholesterolDataboardFragment_MembersInjector.injectBiologyTable(instance, biologyTableProvider.get());
    return instance;
  }

  public static CholesterolDataboardFragment_Factory create(
      Provider<ZalronorAnalytics> zalronorAnalyticsProvider,
      Provider<DbBloodPressureTable> bloodPressureTableProvider,
      Provider<DbBiologyTable> biologyTableProvider) {
    return new CholesterolDataboardFragment_Factory(zalronorAnalyticsProvider, bloodPressureTableProvider, biologyTableProvider);
  }

  /**
   * Returns an uninjected fragment; the table fields stay null unless injected afterwards.
   */
  public static CholesterolDataboardFragment newInstance() {
    return new CholesterolDataboardFragment();
  }
}
