/*
 * Dependency-injection factory that builds UncompletedSurgeryTasksDailyReminderTester from four
 * Providers. get pulls a value from every provider on each call and passes them to the constructor
 * in purpose, context, stream, scheduler order. create wraps the providers in a new factory.
 * newInstance calls the constructor directly with ready values and uses no providers.
 */
package com.zalronor.android.healthmodule.recommended_medical_task.screening_tester.surgery;

import android.content.Context;

import com.zalronor.android.common.alert.ReminderScheduler;
import com.zalronor.android.healthmodule.recommended_medical_task.SurgeryPurpose;
import com.zalronor.android.healthmodule.surgery.SurgeryInfo;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Observable;

public final class UncompletedSurgeryTasksDailyReminderTester_Factory implements Factory<UncompletedSurgeryTasksDailyReminderTester> {
  private final Provider<SurgeryPurpose> purposeProvider;
  private final Provider<Context> contextProvider;
  private final Provider<Observable<SurgeryInfo>> surgeryObservableProvider;
  private final Provider<ReminderScheduler> reminderSchedulerProvider;

  public UncompletedSurgeryTasksDailyReminderTester_Factory(
      Provider<SurgeryPurpose> purposeProvider,
      Provider<Context> contextProvider,
      Provider<Observable<SurgeryInfo>> surgeryObservableProvider,
      Provider<ReminderScheduler> reminderSchedulerProvider) {
    this.purposeProvider = purposeProvider;
    this.contextProvider = contextProvider;
    this.surgeryObservableProvider = surgeryObservableProvider;
    this.reminderSchedulerProvider = reminderSchedulerProvider;
  }

  @Override
  public UncompletedSurgeryTasksDailyReminderTester get() {
    // Every call asks each provider again. Whether two testers share a context, stream or
    // scheduler therefore depends on the providers' own scoping, not on this factory.
    return new UncompletedSurgeryTasksDailyReminderTester(purposeProvider.get(), contextProvider.get(), surgeryObservableProvider.get(), reminderSchedulerProvider.get());
  }

  public static UncompletedSurgeryTasksDailyReminderTester_Factory create(Provider<SurgeryPurpose> purposeProvider, Provider<Context> contextProvider, Provider<Observable<SurgeryInfo>> surgeryObservableProvider, Provider<ReminderScheduler> reminderSchedulerProvider) {
    return new UncompletedSurgeryTasksDailyReminderTester_Factory(purposeProvider, contextProvider, surgeryObservableProvider, reminderSchedulerProvider);
  }

  /**
   * Argument order mirrors the tester constructor, so a caller with values already in hand can
   * skip the providers.
   */
  public static UncompletedSurgeryTasksDailyReminderTester newInstance(SurgeryPurpose purpose, Context context, Observable<SurgeryInfo> surgeryObservable, ReminderScheduler reminderScheduler) {
    return new UncompletedSurgeryTasksDailyReminderTester(purpose, context, surgeryObservable, reminderScheduler);
  }
}
