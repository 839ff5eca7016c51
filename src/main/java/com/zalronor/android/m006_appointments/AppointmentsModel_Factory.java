/*
 * Builds AppointmentsModel from nine dependencies: a context, several repositories, two RxJava
 * publish subjects, analytics and a connected-user repository. get asks every provider for one
 * value each time and passes them to newInstance in constructor order. create builds the factory
 * from the same providers, and newInstance calls the constructor directly. Any two holders that
 * get the same subject from these providers share one stream: a value published by one reaches the
 * subscribers of the other.
 */
package com.zalronor.android.m006_appointments;

import android.content.Context;

import com.zalronor.android.analytics.ZalronorAnalytics;
import com.zalronor.android.common.calendar.CalendarRepository;
import com.zalronor.android.common.calendar.UserEvent;
import com.zalronor.android.connection.ConnectedUserRepository;
import com.zalronor.android.m006_appointments.model.AppointmentFileData;
import com.zalronor.android.m006_appointments.model.database.AppointmentRepository;
import com.zalronor.android.m006_appointments.model.database.AppointmentToPlanRepository;
import com.zalronor.android.measure.note.repository.NotesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlin.Pair;

import rx.subjects.PublishSubject;

public final class AppointmentsModel_Factory implements Factory<AppointmentsModel> {
  private final Provider<Context> contextProvider;

  private final Provider<AppointmentRepository> appointmentRepositoryProvider;

  private final Provider<CalendarRepository> calendarRepositoryProvider;

  private final Provider<AppointmentToPlanRepository> appointmentToPlanRepositoryProvider;

  private final Provider<NotesRepository> notesRepositoryProvider;

  /**
   * Gives a subject of single report items. The model receives whatever subject the provider
   * returns, so reports are shared between holders only if the provider returns the same one.
   */
  private final Provider<PublishSubject<AppointmentFileData>> reportsProvider;

  /**
   * Gives a subject whose values pair a calendar user event with an appointment file, so both move
   * through one stream together.
   */
  private final Provider<PublishSubject<Pair<UserEvent, AppointmentFileData>>> appointmentsSubjectProvider;

  private final Provider<ZalronorAnalytics> zalronorAnalyticsProvider;

  private final Provider<ConnectedUserRepository> connectedUserRepositoryProvider;

  public AppointmentsModel_Factory(Provider<Context> contextProvider,
      Provider<AppointmentRepository> appointmentRepositoryProvider,
      Provider<CalendarRepository> calendarRepositoryProvider,
      Provider<AppointmentToPlanRepository> appointmentToPlanRepositoryProvider,
      Provider<NotesRepository> notesRepositoryProvider,
      Provider<PublishSubject<AppointmentFileData>> reportsProvider,
      Provider<PublishSubject<Pair<UserEvent, AppointmentFileData>>> appointmentsSubjectProvider,
      Provider<ZalronorAnalytics> zalronorAnalyticsProvider,
      Provider<ConnectedUserRepository> connectedUserRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.appointmentRepositoryProvider = appointmentRepositoryProvider;
    this.calendarRepositoryProvider = calendarRepositoryProvider;
    this.appointmentToPlanRepositoryProvider = appointmentToPlanRepositoryProvider;
    this.notesRepositoryProvider = notesRepositoryProvider;
    this.reportsProvider = reportsProvider;
    this.appointmentsSubjectProvider = appointmentsSubjectProvider;
    this.zalronorAnalyticsProvider = zalronorAnalyticsProvider;
    this.connectedUserRepositoryProvider = connectedUserRepositoryProvider;
  }

  @Override
  public AppointmentsModel get() {
    // The values are passed by position, so this order must stay in step with the constructor's
    // parameter list. Swapping two providers of the same type would compile without error.
    return newInstance(contextProvider.get(), appointmentRepositoryProvider.get(), calendarRepositoryProvider.get(), appointmentToPlanRepositoryProvider.get(), notesRepositoryProvider.get(), reportsProvider.get(), appointmentsSubjectProvider.get(), zalronorAnalyticsProvider.get(), connectedUserRepositoryProvider.get());
  }

  /**
   * Takes the providers in the same order as the constructor and only stores them; no values are
   * asked for until get runs.
   */
  public static AppointmentsModel_Factory create(Provider<Context> contextProvider,
      Provider<AppointmentRepository> appointmentRepositoryProvider,
      Provider<CalendarRepository> calendarRepositoryProvider,
      Provider<AppointmentToPlanRepository> appointmentToPlanRepositoryProvider,
      Provider<NotesRepository> notesRepositoryProvider,
      Provider<PublishSubject<AppointmentFileData>> reportsProvider,
      Provider<PublishSubject<Pair<UserEvent, AppointmentFileData>>> appointmentsSubjectProvider,
      Provider<ZalronorAnalytics> zalronorAnalyticsProvider,
      Provider<ConnectedUserRepository> connectedUserRepositoryProvider) {
    return new AppointmentsModel_Factory(contextProvider, appointmentRepositoryProvider, calendarRepositoryProvider, appointmentToPlanRepositoryProvider, notesRepositoryProvider, reportsProvider, appointmentsSubjectProvider, zalronorAnalyticsProvider, connectedUserRepositoryProvider);
  }

  /**
   * Calls the constructor directly, with no providers. Callers that already have the dependencies,
   * such as tests, can build the model this way.
   */
  public static AppointmentsModel newInstance(Context context,
      AppointmentRepository appointmentRepository, CalendarRepository calendarRepository,
      AppointmentToPlanRepository appointmentToPlanRepository, NotesRepository notesRepository,
      PublishSubject<AppointmentFileData> reports,
      PublishSubject<Pair<UserEvent, AppointmentFileData>> appointmentsSubject,
      ZalronorAnalytics zalronorAnalytics, ConnectedUserRepository connectedUserRepository) {
    return new AppointmentsModel(context, appointmentRepository, calendarRepository, appointmentToPlanRepository, notesRepository, reports, appointmentsSubject, zalronorAnalytics, connectedUserRepository);
  }
}
