/*
 * Dagger factory for AppointmentToPlanDiscarder, holding providers for the appointment event
 * subject and the repository. get takes a value from each provider and calls newInstance. Whether
 * discarders and the reminder producer see the same event subject therefore depends on how that
 * subject's provider is scoped.
 */
package com.zalronor.android.m006_appointments.reminders;

import com.zalronor.android.common.calendar.UserEvent;
import com.zalronor.android.m006_appointments.model.AppointmentFileData;
import com.zalronor.android.m006_appointments.model.database.AppointmentToPlanRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlin.Pair;

import rx.subjects.PublishSubject;

public final class AppointmentToPlanDiscarder_Factory implements Factory<AppointmentToPlanDiscarder> {
  /**
   * Provider of the event subject; the built discarder subscribes to whichever instance this
   * returns.
   */
  private final Provider<PublishSubject<Pair<UserEvent, AppointmentFileData>>> appointmentEventsProvider;

  private final Provider<AppointmentToPlanRepository> appointmentToPlanRepositoryProvider;

  public AppointmentToPlanDiscarder_Factory(
      Provider<PublishSubject<Pair<UserEvent, AppointmentFileData>>> appointmentEventsProvider,
      Provider<AppointmentToPlanRepository> appointmentToPlanRepositoryProvider) {
    this.appointmentEventsProvider = appointmentEventsProvider;
    this.appointmentToPlanRepositoryProvider = appointmentToPlanRepositoryProvider;
  }

  @Override
  public AppointmentToPlanDiscarder get() {
    return newInstance(appointmentEventsProvider.get(), appointmentToPlanRepositoryProvider.get());
  }

  public static AppointmentToPlanDiscarder_Factory create(
      Provider<PublishSubject<Pair<UserEvent, AppointmentFileData>>> appointmentEventsProvider,
      Provider<AppointmentToPlanRepository> appointmentToPlanRepositoryProvider) {
    return new AppointmentToPlanDiscarder_Factory(
        appointmentEventsProvider, appointmentToPlanRepositoryProvider);
  }

  /**
   * Builds a discarder from already resolved dependencies; get calls it after asking both
   * providers.
   */
  public static AppointmentToPlanDiscarder newInstance(
      PublishSubject<Pair<UserEvent, AppointmentFileData>> appointmentEvents,
      AppointmentToPlanRepository appointmentToPlanRepository) {
    return new AppointmentToPlanDiscarder(appointmentEvents, appointmentToPlanRepository);
  }
}
