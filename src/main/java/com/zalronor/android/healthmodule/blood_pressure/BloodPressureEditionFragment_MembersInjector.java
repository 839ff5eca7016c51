/*
 * Fills the injected fields of a BloodPressureEditionFragment that already exists. One path stores
 * six providers through the constructor or create(), and injectMembers then pulls a value from
 * each and writes it into the fragment. The static inject* setters do the actual field writes, and
 * the factory calls them too, so both paths set the same fields the same way. The setters assign
 * the fragment's fields directly, so this class must stay in the fragment's package.
 */
package com.zalronor.android.healthmodule.blood_pressure;

import com.zalronor.android.ViewBinderFragment_MembersInjector;
import com.zalronor.android.analytics.ZalronorAnalytics;
import com.zalronor.android.common.alert.ReminderScheduler;
import com.zalronor.android.common.database.DbBloodPressureTable;
import com.zalronor.android.common.database.DbSyncLogItemTable;
import com.zalronor.android.common.database.DbUserTable;
import com.zalronor.android.measure.blood_pressure.BloodPressureData;

import dagger.MembersInjector;

import javax.inject.Provider;

import rx.subjects.PublishSubject;

public final class BloodPressureEditionFragment_MembersInjector
    implements MembersInjector<BloodPressureEditionFragment> {
  private final Provider<ZalronorAnalytics> zalronorAnalyticsProvider;

  private final Provider<ReminderScheduler> reminderSchedulerProvider;

  private final Provider<DbBloodPressureTable> bloodPressureTableProvider;

  private final Provider<DbUserTable> userTableProvider;

  private final Provider<DbSyncLogItemTable> syncLogItemTableProvider;

  private final Provider<PublishSubject<BloodPressureData>> incomingBloodPressureDatasProvider;

  public BloodPressureEditionFragment_MembersInjector(
      Provider<ZalronorAnalytics> zalronorAnalyticsProvider,
      Provider<ReminderScheduler> reminderSchedulerProvider,
      Provider<DbBloodPressureTable> bloodPressureTableProvider,
      Provider<DbUserTable> userTableProvider,
      Provider<DbSyncLogItemTable> syncLogItemTableProvider,
      Provider<PublishSubject<BloodPressureData>> incomingBloodPressureDatasProvider) {
    this.zalronorAnalyticsProvider = zalronorAnalyticsProvider;
    this.reminderSchedulerProvider = reminderSchedulerProvider;
    this.bloodPressureTableProvider = bloodPressureTableProvider;
    this.userTableProvider = userTableProvider;
    this.syncLogItemTableProvider = syncLogItemTableProvider;
    this.incomingBloodPressureDatasProvider = incomingBloodPressureDatasProvider;
  }

  /**
   * Returns the MembersInjector interface type, so callers depend only on injectMembers and not on
   * this concrete class.
   */
  public static MembersInjector<BloodPressureEditionFragment> create(
      Provider<ZalronorAnalytics> zalronorAnalyticsProvider,
      Provider<ReminderScheduler> reminderSchedulerProvider,
      Provider<DbBloodPressureTable> bloodPressureTableProvider,
      Provider<DbUserTable> userTableProvider,
      Provider<DbSyncLogItemTable> syncLogItemTableProvider,
      Provider<PublishSubject<BloodPressureData>> incomingBloodPressureDatasProvider) {
    return new BloodPressureEditionFragment_MembersInjector(
        zalronorAnalyticsProvider,
        reminderSchedulerProvider,
        bloodPressureTableProvider,
        userTableProvider,
        syncLogItemTableProvider,
        incomingBloodPressureDatasProvider);
  }

  /**
   * Overwrites whatever the fields already held, so a second call replaces every dependency with
   * new provider results. The analytics field is set first, through the injector of
   * ViewBinderFragment, in the same order the factory uses.
   */
  @Override
  public void injectMembers(BloodPressureEditionFragment instance) {
    ViewBinderFragment_MembersInjector.injectZalronorAnalytics(
        instance, zalronorAnalyticsProvider.get());
    injectReminderScheduler(instance, reminderSchedulerProvider.get());
    injectBloodPressureTable(instance, bloodPressureTableProvider.get());
    injectUserTable(instance, userTableProvider.get());
    injectSyncLogItemTable(instance, syncLogItemTableProvider.get());
    injectIncomingBloodPressureDatas(instance, incomingBloodPressureDatasProvider.get());
  }

  /**
   * Writes the field directly with no null check, so passing null leaves the fragment with no
   * scheduler.
   */
  public static void injectReminderScheduler(
      BloodPressureEditionFragment instance, ReminderScheduler reminderScheduler) {
    instance.reminderScheduler = reminderScheduler;
  }

  public static void injectBloodPressureTable(
      BloodPressureEditionFragment instance, DbBloodPressureTable bloodPressureTable) {
    instance.bloodPressureTable = bloodPressureTable;
  }

  /**
   * The same user table type is also handed to BloodPressureEditionModelImpl, which looks up the
   * current user in it.
   */
  public static void injectUserTable(BloodPressureEditionFragment instance, DbUserTable userTable) {
    instance.userTable = userTable;
  }

  public static void injectSyncLogItemTable(
      BloodPressureEditionFragment instance, DbSyncLogItemTable syncLogItemTable) {
    instance.syncLogItemTable = syncLogItemTable;
  }

  /**
   * Stores the exact subject the caller passes. Whether several fragments share one subject
   * depends only on what the provider returns.
   */
  public static void injectIncomingBloodPressureDatas(
      BloodPressureEditionFragment instance,
      PublishSubject<BloodPressureData> incomingBloodPressureDatas) {
    instance.incomingBloodPressureDatas = incomingBloodPressureDatas;
  }
}
