/*
 * Builds MedicalAppointmentReminderProducer instances from four Providers. On each get() it asks,
 * in argument order, for the shared subject of (event kind, appointment file) pairs, the reminder
 * scheduler, the appointment repository and a Context, and passes them to the producer's
 * constructor. create wraps providers in a new factory, while newInstance takes values that are
 * already resolved.
 */
package com.zalronor.android.m006_appointments.reminders;

import android.content.Context;

import com.zalronor.android.common.alert.ReminderScheduler;
import com.zalronor.android.common.calendar.UserEvent;
import com.zalronor.android.m006_appointments.model.AppointmentFileData;
import com.zalronor.android.m006_appointments.model.database.AppointmentRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlin.Pair;

import rx.subjects.PublishSubject;

/**
 * Implements Dagger's Factory, so the injection graph calls get() each time a
 * MedicalAppointmentReminderProducer is needed.
 */
public final class MedicalAppointmentReminderProducer_Factory implements Factory<MedicalAppointmentReminderProducer> {
  /**
   * Whether every get() receives the same subject depends on how the subject is bound, not on this
   * factory.
   */
  private final Provider<PublishSubject<Pair<UserEvent, AppointmentFileData>>> appointmentEventsProvider;

  private final Provider<ReminderScheduler> reminderSchedulerProvider;

  private final Provider<AppointmentRepository> appointmentRepositoryProvider;

  private final Provider<Context> contextProvider;

  /**
   * Providers are stored without checks, so a null provider only fails later, when get()
   * dereferences it.
   */
  public MedicalAppointmentReminderProducer_Factory(
      Provider<PublishSubject<Pair<UserEvent, AppointmentFileData>>> appointmentEventsProvider,
      Provider<ReminderScheduler> reminderSchedulerProvider,
      Provider<AppointmentRepository> appointmentRepositoryProvider,
      Provider<Context> contextProvider) {
    this.appointmentEventsProvider = appointmentEventsProvider;
    this.reminderSchedulerProvider = reminderSchedulerProvider;
    this.appointmentRepositoryProvider = appointmentRepositoryProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public MedicalAppointmentReminderProducer get() {
    // A new producer is built on each call, and Java evaluates the provider calls left to right,
    // matching the constructor's parameter order.
    return new MedicalAppointmentReminderProducer(
        appointmentEventsProvider.get(),
        reminderSchedulerProvider.get(),
        appointmentRepositoryProvider.get(),
        contextProvider.get());
  }

  /**
   * Builds a factory from the four providers, taken in the same order as the constructor.
   */
  public static MedicalAppointmentReminderProducer_Factory create(
      Provider<PublishSubject<Pair<UserEvent, AppointmentFileData>>> appointmentEventsProvider,
      Provider<ReminderScheduler> reminderSchedulerProvider,
      Provider<AppointmentRepository> appointmentRepositoryProvider,
      Provider<Context> contextProvider) {
    return new MedicalAppointmentReminderProducer_Factory(
        appointmentEventsProvider, reminderSchedulerProvider, appointmentRepositoryProvider, contextProvider);
  }

  /** Proxies {@link MedicalAppointmentReminderProducer#MedicalAppointmentReminderProducer}. */
  public static MedicalAppointmentReminderProducer newInstance(
      PublishSubject<Pair<UserEvent, AppointmentFileData>> appointmentEvents,
      ReminderScheduler reminderScheduler,
      AppointmentRepository appointmentRepository,
      Context context) {
    // Same construction as get(), for callers that already hold the four dependencies.
    return new MedicalAppointmentReminderProducer(
        appointmentEvents,
        reminderScheduler,
        appointmentRepository,
        context);
  }
}
