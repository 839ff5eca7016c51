/*
 * Fills the four dependency fields of an ExistingUncompletedSurgeryTasksDailyReminder from
 * providers captured at construction. injectMembers pulls one value from each provider and passes
 * it to the matching static setter, which writes the value straight into the instance's field. The
 * static setters can also be called on their own to set a single field.
 */
package com.zalronor.android.healthmodule.recommended_medical_task;

import com.zalronor.android.common.alert.ReminderScheduler;
import com.zalronor.android.common.database.DbRecommendedMedicalTaskTable;
import com.zalronor.android.common.database.DbUserTable;
import com.zalronor.android.common.ui.NotificationUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExistingUncompletedSurgeryTasksDailyReminder_MembersInjector
    implements MembersInjector<ExistingUncompletedSurgeryTasksDailyReminder> {
  /**
   * Each provider is queried again on every injectMembers call. Whether that returns a shared or a
   * new object depends on the provider's own binding.
   */
  private final Provider<DbUserTable> userTableProvider;

  private final Provider<DbRecommendedMedicalTaskTable> recommendedMedicalTaskTableProvider;

  private final Provider<ReminderScheduler> reminderSchedulerProvider;

  private final Provider<NotificationUtils> notificationUtilsProvider;

  public ExistingUncompletedSurgeryTasksDailyReminder_MembersInjector(
      Provider<DbUserTable> userTableProvider,
      Provider<DbRecommendedMedicalTaskTable> recommendedMedicalTaskTableProvider,
      Provider<ReminderScheduler> reminderSchedulerProvider,
      Provider<NotificationUtils> notificationUtilsProvider) {
    this.userTableProvider = userTableProvider;
    this.recommendedMedicalTaskTableProvider = recommendedMedicalTaskTableProvider;
    this.reminderSchedulerProvider = reminderSchedulerProvider;
    this.notificationUtilsProvider = notificationUtilsProvider;
  }

  /**
   * Wraps the constructor, so callers get the injector as a plain MembersInjector without naming
   * this class.
   */
  public static MembersInjector<ExistingUncompletedSurgeryTasksDailyReminder> create(
      Provider<DbUserTable> userTableProvider,
      Provider<DbRecommendedMedicalTaskTable> recommendedMedicalTaskTableProvider,
      Provider<ReminderScheduler> reminderSchedulerProvider,
      Provider<NotificationUtils> notificationUtilsProvider) {
    return new ExistingUncompletedSurgeryTasksDailyReminder_MembersInjector(
        userTableProvider,
        recommendedMedicalTaskTableProvider,
        reminderSchedulerProvider,
        notificationUtilsProvider);
  }

  @Override
  public void injectMembers(ExistingUncompletedSurgeryTasksDailyReminder instance) {
    // Fields are set in a fixed order: user table, task table, scheduler, notification utils. If a
    // provider throws, the fields after it stay unset.
    injectUserTable(instance, userTableProvider.get());
    injectRecommendedMedicalTaskTable(instance, recommendedMedicalTaskTableProvider.get());
    injectReminderScheduler(instance, reminderSchedulerProvider.get());
    injectNotificationUtils(instance, notificationUtilsProvider.get());
  }

  /**
   * Assigns the field directly, so the target field must be non-private and visible from this
   * package.
   */
  public static void injectUserTable(
      ExistingUncompletedSurgeryTasksDailyReminder instance, DbUserTable userTable) {
    instance.userTable = userTable;
  }

  public static void injectRecommendedMedicalTaskTable(
      ExistingUncompletedSurgeryTasksDailyReminder instance,
      DbRecommendedMedicalTaskTable recommendedMedicalTaskTable) {
    instance.recommendedMedicalTaskTable = recommendedMedicalTaskTable;
  }

  public static void injectReminderScheduler(
      ExistingUncompletedSurgeryTasksDailyReminder instance, ReminderScheduler reminderScheduler) {
    instance.reminderScheduler = reminderScheduler;
  }

  public static void injectNotificationUtils(
      ExistingUncompletedSurgeryTasksDailyReminder instance,
      NotificationUtils notificationUtils) {
    instance.notificationUtils = notificationUtils;
  }
}
