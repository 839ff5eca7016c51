/*
 * Dagger factory for HealthCarePathwayAppointmentsReminderProducer, built from providers of the
 * task table, the created-or-updated task stream and the reminder scheduler. get() draws one value
 * from each provider per call. create() stores the providers, and newInstance() calls the
 * protected constructor with dependencies already in hand, which is possible because it lives in
 * the same package.
 */
package com.zalronor.android.healthmodule.recommended_medical_task.reminders;

import com.zalronor.android.common.alert.ReminderScheduler;
import com.zalronor.android.common.database.DbRecommendedMedicalTaskTable;
import com.zalronor.android.m003_healthcare_pathway.RecommendedMedicalTaskData;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Observable;

public final class HealthCarePathwayAppointmentsReminderProducer_Factory implements Factory<HealthCarePathwayAppointmentsReminderProducer> {
  private final Provider<DbRecommendedMedicalTaskTable> recommendedMedicalTaskTableProvider;

  private final Provider<Observable<RecommendedMedicalTaskData>> newRecommendedTaskProvider;

  private final Provider<ReminderScheduler> reminderSchedulerProvider;

  public HealthCarePathwayAppointmentsReminderProducer_Factory(
      Provider<DbRecommendedMedicalTaskTable> recommendedMedicalTaskTableProvider,
      Provider<Observable<RecommendedMedicalTaskData>> newRecommendedTaskProvider,
      Provider<ReminderScheduler> reminderSchedulerProvider) {
    this.recommendedMedicalTaskTableProvider = recommendedMedicalTaskTableProvider;
    this.newRecommendedTaskProvider = newRecommendedTaskProvider;
    this.reminderSchedulerProvider = reminderSchedulerProvider;
  }

  @Override
  public HealthCarePathwayAppointmentsReminderProducer get() {
    // Arguments follow the constructor order: table, stream, scheduler.
    return new HealthCarePathwayAppointmentsReminderProducer(recommendedMedicalTaskTableProvider.get(), newRecommendedTaskProvider.get(), reminderSchedulerProvider.get());
  }

  /**
   * Keeps the providers without calling them; values are drawn on each get().
   */
  public static HealthCarePathwayAppointmentsReminderProducer_Factory create(
      Provider<DbRecommendedMedicalTaskTable> recommendedMedicalTaskTableProvider,
      Provider<Observable<RecommendedMedicalTaskData>> newRecommendedTaskProvider,
      Provider<ReminderScheduler> reminderSchedulerProvider) {
    return new HealthCarePathwayAppointmentsReminderProducer_Factory(recommendedMedicalTaskTableProvider, newRecommendedTaskProvider, reminderSchedulerProvider);
  }

  /**
   * Builds the producer directly with no provider lookups.
   */
  public static HealthCarePathwayAppointmentsReminderProducer newInstance(DbRecommendedMedicalTaskTable recommendedMedicalTaskTable, Observable<RecommendedMedicalTaskData> newRecommendedTask, ReminderScheduler reminderScheduler) {
    return new HealthCarePathwayAppointmentsReminderProducer(recommendedMedicalTaskTable, newRecommendedTask, reminderScheduler);
  }
}
