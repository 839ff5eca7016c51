/*
 * Injects dependencies into a MeasureHistoryFragment that already exists. It holds a provider for
 * analytics, the user table and five measurement tables. injectMembers reads each provider once
 * and writes the matching field. The static inject methods perform the writes and are also called
 * from MeasureHistoryFragment_Factory.get(), so the factory path and the member-injection path
 * assign the same fields in the same order.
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

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MeasureHistoryFragment_MembersInjector
    implements MembersInjector<MeasureHistoryFragment> {
  private final Provider<ZalronorAnalytics> zalronorAnalyticsProvider;

  private final Provider<DbUserTable> userTableProvider;

  private final Provider<DbWeightTable> weightTableProvider;

  private final Provider<DbStressTable> stressTableProvider;

  private final Provider<DbSleepTable> sleepTableProvider;

  private final Provider<DbStepsTable> stepsTableProvider;

  private final Provider<DbBloodPressureTable> dbBloodPressureTableProvider;

  public MeasureHistoryFragment_MembersInjector(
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

  /**
   * Lets callers obtain this injector as a MembersInjector without naming the concrete class.
   */
  public static MembersInjector<MeasureHistoryFragment> create(
      Provider<ZalronorAnalytics> zalronorAnalyticsProvider,
      Provider<DbUserTable> userTableProvider,
      Provider<DbWeightTable> weightTableProvider,
      Provider<DbStressTable> stressTableProvider,
      Provider<DbSleepTable> sleepTableProvider,
      Provider<DbStepsTable> stepsTableProvider,
      Provider<DbBloodPressureTable> dbBloodPressureTableProvider) {
    return new MeasureHistoryFragment_MembersInjector(
        zalronorAnalyticsProvider,
        userTableProvider,
        weightTableProvider,
        stressTableProvider,
        sleepTableProvider,
        stepsTableProvider,
        dbBloodPressureTableProvider);
  }

  @Override
  public void injectMembers(MeasureHistoryFragment instance) {
    // The analytics field is written through ViewBinderFragment_MembersInjector rather than a
    // method here, before any table field.
    ViewBinderFragment_MembersInjector.injectZalronorAnalytics(
        instance, zalronorAnalyticsProvider.get());
    // Each call reads every provider again, so injecting the same fragment twice replaces each
    // field with a fresh get() result.
    injectUserTable(instance, userTableProvider.get());
    injectWeightTable(instance, weightTableProvider.get());
    injectStressTable(instance, stressTableProvider.get());
    injectSleepTable(instance, sleepTableProvider.get());
    injectStepsTable(instance, stepsTableProvider.get());
    injectDbBloodPressureTable(instance, dbBloodPressureTableProvider.get());
  }

  public static void injectUserTable(MeasureHistoryFragment instance, DbUserTable userTable) {
    // Plain assignment: the field must be reachable from this package, and a null table is stored
    // without any check.
    instance.userTable = userTable;
  }

  public static void injectWeightTable(
      MeasureHistoryFragment instance, DbWeightTable weightTable) {
    instance.weightTable = weightTable;
  }

  public static void injectStressTable(
      MeasureHistoryFragment instance, DbStressTable stressTable) {
    instance.stressTable = stressTable;
  }

  public static void injectSleepTable(MeasureHistoryFragment instance, DbSleepTable sleepTable) {
    instance.sleepTable = sleepTable;
  }

  public static void injectStepsTable(MeasureHistoryFragment instance, DbStepsTable stepsTable) {
    instance.stepsTable = stepsTable;
  }

  public static void injectDbBloodPressureTable(
      MeasureHistoryFragment instance, DbBloodPressureTable dbBloodPressureTable) {
    // Adding another table dependency means adding a provider field, a constructor and create()
    // parameter, a line in injectMembers, a setter like this one, and the matching call in
    // MeasureHistoryFragment_Factory.get().
    instance.dbBloodPressureTable = dbBloodPressureTable;
  }
}
