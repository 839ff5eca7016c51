/*
 * Sets the two injected fields of RecommendedMedicalTaskAlarmReceiver: injectMembers resolves the
 * scheduler provider and then the notification provider, assigning each value to the receiver's
 * package-private field through a static helper.
 */
package com.zalronor.android.healthmodule.recommended_medical_task;

import com.zalronor.android.common.alert.ReminderScheduler;
import com.zalronor.android.common.ui.NotificationUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger calls injectMembers with the receiver instance during DaggerBroadcastReceiver's own
 * onReceive, before the subclass body reads the fields.
 */
public final class RecommendedMedicalTaskAlarmReceiver_MembersInjector implements MembersInjector<RecommendedMedicalTaskAlarmReceiver> {
  private final Provider<ReminderScheduler> reminderSchedulerProvider;

  private final Provider<NotificationUtils> notificationUtilsProvider;

  public RecommendedMedicalTaskAlarmReceiver_MembersInjector(
      Provider<ReminderScheduler> reminderSchedulerProvider,
      Provider<NotificationUtils> notificationUtilsProvider) {
    this.reminderSchedulerProvider = reminderSchedulerProvider;
    this.notificationUtilsProvider = notificationUtilsProvider;
  }

  public static MembersInjector<RecommendedMedicalTaskAlarmReceiver> create(
      Provider<ReminderScheduler> reminderSchedulerProvider,
      Provider<NotificationUtils> notificationUtilsProvider) {
    return new RecommendedMedicalTaskAlarmReceiver_MembersInjector(reminderSchedulerProvider, notificationUtilsProvider);
  }

  /**
   * Each call resolves both providers again, so an unscoped binding gives every received broadcast
   * fresh instances.
   */
  @Override
  public void injectMembers(RecommendedMedicalTaskAlarmReceiver instance) {
    injectReminderScheduler(instance, reminderSchedulerProvider.get());
    injectNotificationUtils(instance, notificationUtilsProvider.get());
  }

  /**
   * Writes the field directly, which only works because the receiver's fields are package-private
   * and both classes share this package.
   */
  public static void injectReminderScheduler(RecommendedMedicalTaskAlarmReceiver instance,
      ReminderScheduler reminderScheduler) {
    instance.reminderScheduler = reminderScheduler;
  }

  public static void injectNotificationUtils(RecommendedMedicalTaskAlarmReceiver instance,
      NotificationUtils notificationUtils) {
    instance.notificationUtils = notificationUtils;
  }
}
