/*
 * Fills the three injected fields of MedicalAppointmentReportReminderAlarmReceiver. injectMembers
 * asks each Provider for a value and hands it to a static setter that writes the field directly.
 * The setters can also be called alone to set a single field, and create builds the injector from
 * the providers.
 */
package com.zalronor.android.m006_appointments.reminders;

import com.zalronor.android.common.database.DbAppointmentFileTable;
import com.zalronor.android.common.database.DbUserTable;
import com.zalronor.android.common.ui.NotificationUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * The direct field writes only compile because the receiver's fields are package-private and this
 * class sits in the same package.
 */
public final class MedicalAppointmentReportReminderAlarmReceiver_MembersInjector implements MembersInjector<MedicalAppointmentReportReminderAlarmReceiver> {
  private final Provider<NotificationUtils> notificationUtilsProvider;

  private final Provider<DbAppointmentFileTable> appointmentReportTableProvider;

  private final Provider<DbUserTable> userTableProvider;

  public MedicalAppointmentReportReminderAlarmReceiver_MembersInjector(
      Provider<NotificationUtils> notificationUtilsProvider,
      Provider<DbAppointmentFileTable> appointmentReportTableProvider,
      Provider<DbUserTable> userTableProvider) {
    this.notificationUtilsProvider = notificationUtilsProvider;
    this.appointmentReportTableProvider = appointmentReportTableProvider;
    this.userTableProvider = userTableProvider;
  }

  public static MembersInjector<MedicalAppointmentReportReminderAlarmReceiver> create(
      Provider<NotificationUtils> notificationUtilsProvider,
      Provider<DbAppointmentFileTable> appointmentReportTableProvider,
      Provider<DbUserTable> userTableProvider) {
    return new MedicalAppointmentReportReminderAlarmReceiver_MembersInjector(
        notificationUtilsProvider, appointmentReportTableProvider, userTableProvider);
  }

  @Override
  public void injectMembers(MedicalAppointmentReportReminderAlarmReceiver instance) {
    // Each call queries every provider again and sets the fields in declaration order, without
    // null checks.
    injectNotificationUtils(instance, notificationUtilsProvider.get());
    injectAppointmentReportTable(instance, appointmentReportTableProvider.get());
    injectUserTable(instance, userTableProvider.get());
  }

  public static void injectNotificationUtils(MedicalAppointmentReportReminderAlarmReceiver instance,
      NotificationUtils notificationUtils) {
    instance.notificationUtils = notificationUtils;
  }

  /**
   * This is the table that getAppointmentInfo queries by appointment uuid and user id.
   */
  public static void injectAppointmentReportTable(MedicalAppointmentReportReminderAlarmReceiver instance,
      DbAppointmentFileTable appointmentReportTable) {
    instance.appointmentReportTable = appointmentReportTable;
  }

  /**
   * This table maps the stored connection data to the local user whose id scopes the lookup.
   */
  public static void injectUserTable(MedicalAppointmentReportReminderAlarmReceiver instance,
      DbUserTable userTable) {
    instance.userTable = userTable;
  }
}
