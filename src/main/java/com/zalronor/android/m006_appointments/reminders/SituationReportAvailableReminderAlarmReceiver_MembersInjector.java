/*
 * Fills the two injected fields of SituationReportAvailableReminderAlarmReceiver. injectMembers
 * queries each Provider and passes the result to a static setter that assigns the package-private
 * field directly. create builds the injector, and the setters can also be called on their own.
 */
package com.zalronor.android.m006_appointments.reminders;

import com.zalronor.android.common.ui.NotificationUtils;
import com.zalronor.android.m006_appointments.model.database.AppointmentRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Must stay in the receiver's package for the direct field writes to compile.
 */
public final class SituationReportAvailableReminderAlarmReceiver_MembersInjector implements MembersInjector<SituationReportAvailableReminderAlarmReceiver> {
  private final Provider<NotificationUtils> notificationUtilsProvider;

  private final Provider<AppointmentRepository> appointmentRepositoryProvider;

  public SituationReportAvailableReminderAlarmReceiver_MembersInjector(
      Provider<NotificationUtils> notificationUtilsProvider,
      Provider<AppointmentRepository> appointmentRepositoryProvider) {
    this.notificationUtilsProvider = notificationUtilsProvider;
    this.appointmentRepositoryProvider = appointmentRepositoryProvider;
  }

  public static MembersInjector<SituationReportAvailableReminderAlarmReceiver> create(
      Provider<NotificationUtils> notificationUtilsProvider,
      Provider<AppointmentRepository> appointmentRepositoryProvider) {
    return new SituationReportAvailableReminderAlarmReceiver_MembersInjector(
        notificationUtilsProvider, appointmentRepositoryProvider);
  }

  @Override
  public void injectMembers(SituationReportAvailableReminderAlarmReceiver instance) {
    // Providers are queried on every call, the notification helper first and then the repository,
    // and no value is checked for null.
    injectNotificationUtils(instance, notificationUtilsProvider.get());
    injectAppointmentRepository(instance, appointmentRepositoryProvider.get());
  }

  public static void injectNotificationUtils(SituationReportAvailableReminderAlarmReceiver instance,
      NotificationUtils notificationUtils) {
    instance.notificationUtils = notificationUtils;
  }

  /**
   * getAppointmentInfo queries this repository by user id, type and date.
   */
  public static void injectAppointmentRepository(SituationReportAvailableReminderAlarmReceiver instance,
      AppointmentRepository appointmentRepository) {
    instance.appointmentRepository = appointmentRepository;
  }
}
