/*
 * Dependency-injection factory for the nested UncompletedSurgeryTasksDailyReminderTester.Factory,
 * holding providers for its three constructor values. No purpose is injected here, because the
 * nested Factory receives the purpose later in its own create call. get returns a new nested
 * Factory on each call, create wraps providers, and newInstance builds one from ready values.
 */
package com.zalronor.android.healthmodule.recommended_medical_task.screening_tester.surgery;

import android.content.Context;

import com.zalronor.android.common.alert.ReminderScheduler;
import com.zalronor.android.healthmodule.surgery.SurgeryInfo;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Observable;

public final class UncompletedSurgeryTasksDailyReminderTester_Factory_Factory implements Factory<UncompletedSurgeryTasksDailyReminderTester.Factory> {
  private final Provider<Context> contextProvider;
  private final Provider<Observable<SurgeryInfo>> currentSurgeryProvider;
  private final Provider<ReminderScheduler> reminderSchedulerProvider;

  public UncompletedSurgeryTasksDailyReminderTester_Factory_Factory(
      Provider<Context> contextProvider,
      Provider<Observable<SurgeryInfo>> currentSurgeryProvider,
      Provider<ReminderScheduler> reminderSchedulerProvider) {
    this.contextProvider = contextProvider;
    this.currentSurgeryProvider = currentSurgeryProvider;
    this.reminderSchedulerProvider = reminderSchedulerProvider;
  }

  @Override
  public UncompletedSurgeryTasksDailyReminderTester.Factory get() {
    // Providers are read once per call, so the returned Factory keeps these three values for every
    // tester it later creates.
    return new UncompletedSurgeryTasksDailyReminderTester.Factory(contextProvider.get(), currentSurgeryProvider.get(), reminderSchedulerProvider.get());
  }

  public static UncompletedSurgeryTasksDailyReminderTester_Factory_Factory create(Provider<Context> contextProvider, Provider<Observable<SurgeryInfo>> currentSurgeryProvider, Provider<ReminderScheduler> reminderSchedulerProvider) {
    return new UncompletedSurgeryTasksDailyReminderTester_Factory_Factory(contextProvider, currentSurgeryProvider, reminderSchedulerProvider);
  }

  public static UncompletedSurgeryTasksDailyReminderTester.Factory newInstance(Context context, Observable<SurgeryInfo> currentSurgery, ReminderScheduler reminderScheduler) {
    return new UncompletedSurgeryTasksDailyReminderTester.Factory(context, currentSurgery, reminderScheduler);
  }
}
