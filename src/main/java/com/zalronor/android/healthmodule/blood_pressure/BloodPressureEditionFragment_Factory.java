/*
 * Builds a fully injected BloodPressureEditionFragment for Dagger. The factory holds one Provider
 * per dependency, and get() creates the fragment with its no-argument constructor. It then calls
 * each provider's get() once and passes each result to a static setter. The analytics setter lives
 * in ViewBinderFragment_MembersInjector and the other five in
 * BloodPressureEditionFragment_MembersInjector. create() is the static way to wire a factory from
 * providers. newInstance() skips injection altogether.
 */
package com.zalronor.android.healthmodule.blood_pressure;

import com.zalronor.android.ViewBinderFragment_MembersInjector;
import com.zalronor.android.analytics.ZalronorAnalytics;
import com.zalronor.android.common.alert.ReminderScheduler;
import com.zalronor.android.common.database.DbBloodPressureTable;
import com.zalronor.android.common.database.DbSyncLogItemTable;
import com.zalronor.android.common.database.DbUserTable;
import com.zalronor.android.measure.blood_pressure.BloodPressureData;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.subjects.PublishSubject;

public final class BloodPressureEditionFragment_Factory
    implements Factory<BloodPressureEditionFragment> {
  private final Provider<ZalronorAnalytics> zalronorAnalyticsProvider;

  private final Provider<ReminderScheduler> reminderSchedulerProvider;

  private final Provider<DbBloodPressureTable> bloodPressureTableProvider;

  private final Provider<DbUserTable> userTableProvider;

  private final Provider<DbSyncLogItemTable> syncLogItemTableProvider;

  /**
   * Supplies the subject of BloodPressureData values that get() stores unchanged in the fragment's
   * incomingBloodPressureDatas field.
   */
  private final Provider<PublishSubject<BloodPressureData>> incomingBloodPressureDatasProvider;

  public BloodPressureEditionFragment_Factory(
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

  @Override
  public BloodPressureEditionFragment get() {
    // The fragment must exist before any setter runs, because every setter writes a field on this
    // instance.
    BloodPressureEditionFragment instance = new BloodPressureEditionFragment();
    // Analytics goes through ViewBinderFragment_MembersInjector rather than the fragment's own
    // injector. Any new analytics-style dependency of that type follows the same route.
    ViewBinderFragment_MembersInjector.injectZalronorAnalytics(
        instance, zalronorAnalyticsProvider.get());
    BloodPressureEditionFragment_MembersInjector.injectReminderScheduler(
        instance, reminderSchedulerProvider.get());
    BloodPressureEditionFragment_MembersInjector.injectBloodPressureTable(
        instance, bloodPressureTableProvider.get());
    BloodPressureEditionFragment_MembersInjector.injectUserTable(instance, userTableProvider.get());
    BloodPressureEditionFragment_MembersInjector.injectSyncLogItemTable(
        instance, syncLogItemTableProvider.get());
    BloodPressureEditionFragment_MembersInjector.injectIncomingBloodPressureDatas(
        instance, incomingBloodPressureDatasProvider.get());
    return instance;
  }

  public static BloodPressureEditionFragment_Factory create(
      Provider<ZalronorAnalytics> zalronorAnalyticsProvider,
      Provider<ReminderScheduler> reminderSchedulerProvider,
      Provider<DbBloodPressureTable> bloodPressureTableProvider,
      Provider<DbUserTable> userTableProvider,
      Provider<DbSyncLogItemTable> syncLogItemTableProvider,
      Provider<PublishSubject<BloodPressureData>> incomingBloodPressureDatasProvider) {
    return new BloodPressureEditionFragment_Factory(
        zalronorAnalyticsProvider,
        reminderSchedulerProvider,
        bloodPressureTableProvider,
        userTableProvider,
        syncLogItemTableProvider,
        incomingBloodPressureDatasProvider);
  }

  /**
   * The returned fragment has every injected field unset, so the caller must run a members
   * injector before the fragment touches its tables, scheduler or subject.
   */
  public static BloodPressureEditionFragment newInstance() {
    return new BloodPressureEditionFragment();
  }
}
