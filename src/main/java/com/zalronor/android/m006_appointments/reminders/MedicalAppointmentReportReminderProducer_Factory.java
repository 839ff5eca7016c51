/*
 * Builds MedicalAppointmentReportReminderProducer instances. get() resolves the shared appointment
 * event subject and the reminder scheduler from their Providers, in that order, and passes them to
 * the producer's constructor. create wraps the two providers in a factory, and newInstance builds
 * a producer from values already resolved.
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
 * This is Dagger's Factory for the report reminder producer.
 */
public final class MedicalAppointmentReportReminderProducer_Factory implements Factory<MedicalAppointmentReportReminderProducer> {
  private final Provider<PublishSubject<Pair<UserEvent, AppointmentFileData>>> appointmentEventProvider;

  private final Provider<ReminderScheduler> reminderSchedulerProvider;

  public MedicalAppointmentReportReminderProducer_Factory(
      Provider<PublishSubject<Pair<UserEvent, AppointmentFileData>>> appointmentEventProvider,
      Provider<ReminderScheduler> reminderSchedulerProvider) {
    this.appointmentEventProvider = appointmentEventProvider;
    this.reminderSchedulerProvider = reminderSchedulerProvider;
  }

  @Override
  public MedicalAppointmentReportReminderProducer get() {
    // Each call builds a new producer, which listens to whatever subject the provider returns.
    return new MedicalAppointmentReportReminderProducer(
        appointmentEventProvider.get(), reminderSchedulerProvider.get());
  }

  /**
   * Takes the subject before the scheduler, following this producer's constructor; the situation
   * report factory takes the scheduler first.
   */
  public static MedicalAppointmentReportReminderProducer_Factory create(
      Provider<PublishSubject<Pair<UserEvent, AppointmentFileData>>> appointmentEventProvider,
      Provider<ReminderScheduler> reminderSchedulerProvider) {
    return new MedicalAppointmentReportReminderProducer_Factory(
        appointmentEventProvider, reminderSchedulerProvider);
  }

  /**
   * Proxies {@link MedicalAppointmentReportReminderProducer#MedicalAppointmentReportReminderProducer}.
   */
  public static MedicalAppointmentReportReminderProducer newInstance(
      PublishSubject<Pair<UserEvent, AppointmentFileData>> appointmentEvent,
      ReminderScheduler reminderScheduler) {
    // Same construction as get(), but bypasses the providers.
    return new MedicalAppointmentReportReminderProducer(
        appointmentEvent, reminderScheduler);
  }
}
