/*
 * Builds SituationReportAvailableReminderProducer instances. get() resolves the reminder scheduler
 * and the shared appointment event subject from their Providers, in that order, and passes them to
 * the producer's protected constructor, which this class can reach because it shares the package.
 * create wraps the two providers, and newInstance builds from values already resolved.
 */
package com.zalronor.android.m006_appointments.reminders;

import com.zalronor.android.common.alert.ReminderScheduler;
import com.zalronor.android.common.calendar.UserEvent;
import com.zalronor.android.m006_appointments.model.AppointmentFileData;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlin.Pair;

import rx.subjects.PublishSubject;

/**
 * This is Dagger's Factory for the situation report producer.
 */
public final class SituationReportAvailableReminderProducer_Factory implements Factory<SituationReportAvailableReminderProducer> {
  private final Provider<ReminderScheduler> reminderSchedulerProvider;

  private final Provider<PublishSubject<Pair<UserEvent, AppointmentFileData>>> appointmentEventProvider;

  public SituationReportAvailableReminderProducer_Factory(
      Provider<ReminderScheduler> reminderSchedulerProvider,
      Provider<PublishSubject<Pair<UserEvent, AppointmentFileData>>> appointmentEventProvider) {
    this.reminderSchedulerProvider = reminderSchedulerProvider;
    this.appointmentEventProvider = appointmentEventProvider;
  }

  @Override
  public SituationReportAvailableReminderProducer get() {
    // Each call builds a new producer, whose user stays unset until start is called.
    return new SituationReportAvailableReminderProducer(
        reminderSchedulerProvider.get(), appointmentEventProvider.get());
  }

  /**
   * Takes the scheduler before the subject, following this producer's constructor.
   */
  public static SituationReportAvailableReminderProducer_Factory create(
      Provider<ReminderScheduler> reminderSchedulerProvider,
      Provider<PublishSubject<Pair<UserEvent, AppointmentFileData>>> appointmentEventProvider) {
    return new SituationReportAvailableReminderProducer_Factory(
        reminderSchedulerProvider, appointmentEventProvider);
  }

  /** Proxies {@link SituationReportAvailableReminderProducer#SituationReportAvailableReminderProducer}. */
  public static SituationReportAvailableReminderProducer newInstance(
      ReminderScheduler reminderScheduler,
      PublishSubject<Pair<UserEvent, AppointmentFileData>> appointmentEvent) {
    // Same construction as get(), but bypasses the providers.
    return new SituationReportAvailableReminderProducer(
        reminderScheduler,
        appointmentEvent);
  }
}
