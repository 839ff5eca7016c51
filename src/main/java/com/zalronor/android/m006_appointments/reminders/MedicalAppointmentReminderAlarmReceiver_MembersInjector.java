/*
 * Dagger members injector for MedicalAppointmentReminderAlarmReceiver. injectMembers takes one
 * value from each provider and assigns the receiver's two package-private fields through the
 * static inject methods. It sits in the receiver's package because it writes those fields
 * directly, so they cannot become private without breaking it.
 */
package com.zalronor.android.m006_appointments.reminders;

import com.zalronor.android.common.ui.NotificationUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MedicalAppointmentReminderAlarmReceiver_MembersInjector implements MembersInjector<MedicalAppointmentReminderAlarmReceiver> {
  private final Provider<MedicalAppointmentReminderProducer> medicalAppointmentReminderProducerProvider;

  private final Provider<NotificationUtils> notificationUtilsProvider;

  public MedicalAppointmentReminderAlarmReceiver_MembersInjector(
      Provider<MedicalAppointmentReminderProducer> medicalAppointmentReminderProducerProvider,
      Provider<NotificationUtils> notificationUtilsProvider) {
    this.medicalAppointmentReminderProducerProvider = medicalAppointmentReminderProducerProvider;
    this.notificationUtilsProvider = notificationUtilsProvider;
  }

  public static MembersInjector<MedicalAppointmentReminderAlarmReceiver> create(
      Provider<MedicalAppointmentReminderProducer> medicalAppointmentReminderProducerProvider,
      Provider<NotificationUtils> notificationUtilsProvider) {
    return new MedicalAppointmentReminderAlarmReceiver_MembersInjector(medicalAppointmentReminderProducerProvider, notificationUtilsProvider);
  }

  /**
   * The producer is set before the notification utils. Each provider is asked once per injection,
   * so the receiver gets whatever scope those providers give.
   */
  @Override
  public void injectMembers(MedicalAppointmentReminderAlarmReceiver instance) {
    injectMedicalAppointmentReminderProducer(instance, medicalAppointmentReminderProducerProvider.get());
    injectNotificationUtils(instance, notificationUtilsProvider.get());
  }

  /**
   * Static so a single field can be set without going through a provider.
   */
  public static void injectMedicalAppointmentReminderProducer(
      MedicalAppointmentReminderAlarmReceiver instance,
      MedicalAppointmentReminderProducer medicalAppointmentReminderProducer) {
    instance.medicalAppointmentReminderProducer = medicalAppointmentReminderProducer;
  }

  public static void injectNotificationUtils(MedicalAppointmentReminderAlarmReceiver instance,
      NotificationUtils notificationUtils) {
    instance.notificationUtils = notificationUtils;
  }
}
