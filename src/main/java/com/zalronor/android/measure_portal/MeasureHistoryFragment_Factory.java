/*
 * Creates fully injected MeasureHistoryFragment objects. It keeps one provider for each of seven
 * dependencies: analytics, the user table, and the weight, stress, sleep, steps and blood pressure
 * tables. get() constructs the fragment and then assigns each field through static injector
 * methods. Analytics goes through ViewBinderFragment_MembersInjector and the tables through
 * MeasureHistoryFragment_MembersInjector. newInstance() skips injection entirely.
 */
package com.zalronor.android.measure_portal;

import com.zalronor.android.ViewBinderFragment_MembersInjector;
import com.zalronor.android.analytics.ZalronorAnalytics;
import com.zalronor.android.common.database.DbBloodPressureTable;
import com.zalronor.android.common.database.DbSleepTable;
import com.zalronor.android.common.database.DbStepsTable;
import com.zalronor.android.common.database.DbStressTable;
import com.zalronor.android.common.database.DbUserTable;
import com.zalronor.android.common.database.DbWeightTable;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MeasureHistoryFragment_Factory implements Factory<MeasureHistoryFragment> {
  /**
   * Providers rather than values are held, so dependencies are fetched each time a fragment is
   * built, not once when the factory is created.
   */
  private final Provider<ZalronorAnalytics> zalronorAnalyticsProvider;

  private final Provider<DbUserTable> userTableProvider;

  private final Provider<DbWeightTable> weightTableProvider;

  private final Provider<DbStressTable> stressTableProvider;

  private final Provider<DbSleepTable> sleepTableProvider;

  private final Provider<DbStepsTable> stepsTableProvider;

  private final Provider<DbBloodPressureTable> dbBloodPressureTableProvider;

  public MeasureHistoryFragment_Factory(
      Provider<ZalronorAnalytics> zalronorAnalyticsProvider,
      Provider<DbUserTable> userTableProvider,
      Provider<DbWeightTable> weightTableProvider,
      Provider<DbStressTable> stressTableProvider,
      Provider<DbSleepTable> sleepTableProvider,
      Provider<DbStepsTable> stepsTableProvider,
      Provider<DbBloodPressureTable> dbBloodPressureTableProvider) {
    this.zalronorAnalyticsProvider = zalronorAnalyticsProvider;
    this.userTableProvider = userTableProvider;
    this.weightTableProvider = weightTableProvider;
    this.stressTableProvider = stressTableProvider;
    this.sleepTableProvider = sleepTableProvider;
    this.stepsTableProvider = stepsTableProvider;
    this.dbBloodPressureTableProvider = dbBloodPressureTableProvider;
  }

  @Override
  public MeasureHistoryFragment get() {
    MeasureHistoryFragment instance = new MeasureHistoryFragment();
    // Analytics is set first and the tables follow in the same order that
    // MeasureHistoryFragment_MembersInjector.injectMembers uses, so both paths produce the same
    // field sequence.
    ViewBinderFragment_MembersInjector.injectZalronorAnalytics(
        instance, zalronorAnalyticsProvider.get());
    // Each provider.get() call may return a shared or a new object, depending on how that table is
    // bound.
    MeasureHistoryFragment_MembersInjector.injectUserTable(instance, userTableProvider.get());
    MeasureHistoryFragment_MembersInjector.injectWeightTable(instance, weightTableProvider.get());
    MeasureHistoryFragment_MembersInjector.injectStressTable(instance, stressTableProvider.get());
    MeasureHistoryFragment_MembersInjector.injectSleepTable(instance, sleepTableProvider.get());
    MeasureHistoryFragment_MembersInjector.injectStepsTable(instance, stepsTableProvider.get());
    MeasureHistoryFragment_MembersInjector.injectDbBloodPressureTable(
        instance, dbBloodPressureTableProvider.get());
    return instance;
  }

  /**
   * Static entry point equivalent to the constructor, taking the same seven providers in the same
   * order.
   */
  public static MeasureHistoryFragment_Factory create(
      Provider<ZalronorAnalytics> zalronorAnalyticsProvider,
      Provider<DbUserTable> userTableProvider,
      Provider<DbWeightTable> weightTableProvider,
      Provider<DbStressTable> stressTableProvider,
      Provider<DbSleepTable> sleepTableProvider,
      Provider<DbStepsTable> stepsTableProvider,
      Provider<DbBloodPressureTable> dbBloodPressureTableProvider) {
    return new MeasureHistoryFragment_Factory(
        zalronorAnalyticsProvider,
        userTableProvider,
        weightTableProvider,
        stressTableProvider,
        sleepTableProvider,
        stepsTableProvider,
        dbBloodPressureTableProvider);
  }

  /**
   * Returns a fragment whose seven dependency fields are all unset until something injects them.
   */
  public static MeasureHistoryFragment newInstance() {
    return new MeasureHistoryFragment();
  }
}
