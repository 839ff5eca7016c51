/*
 * Fills the alarm receiver's two @Inject fields from providers. injectMembers draws one value from
 * each provider per call and assigns the task table first, then the notification utils. The static
 * inject methods write the fields directly, which is possible because the fields are
 * package-private and in the same package.
 */
package com.zalronor.android.healthmodule.recommended_medical_task.reminders;

import com.zalronor.android.common.database.DbRecommendedMedicalTaskTable;
import com.zalronor.android.common.ui.NotificationUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HealthCarePathwayAppointmentReminderAlarmReceiver_MembersInjector
    implements MembersInjector<HealthCarePathwayAppointmentReminderAlarmReceiver> {
  private final Provider<DbRecommendedMedicalTaskTable> recommendedMedicalTaskTableProvider;

  private final Provider<NotificationUtils> notificationUtilsProvider;

  public HealthCarePathwayAppointmentReminderAlarmReceiver_MembersInjector(
      Provider<DbRecommendedMedicalTaskTable> recommendedMedicalTaskTableProvider,
      Provider<NotificationUtils> notificationUtilsProvider) {
    this.recommendedMedicalTaskTableProvider = recommendedMedicalTaskTableProvider;
    this.notificationUtilsProvider = notificationUtilsProvider;
  }

  /**
   * Wraps the providers; values are drawn only when injectMembers runs.
   */
  public static MembersInjector<HealthCarePathwayAppointmentReminderAlarmReceiver> create(
      Provider<DbRecommendedMedicalTaskTable> recommendedMedicalTaskTableProvider,
      Provider<NotificationUtils> notificationUtilsProvider) {
    return new HealthCarePathwayAppointmentReminderAlarmReceiver_MembersInjector(recommendedMedicalTaskTableProvider, notificationUtilsProvider);
  }

  @Override
  public void injectMembers(HealthCarePathwayAppointmentReminderAlarmReceiver instance) {
    // A fresh provider call per injection, so reuse across receivers depends on the provider's
    // binding.
    injectRecommendedMedicalTaskTable(instance, recommendedMedicalTaskTableProvider.get());
    injectNotificationUtils(instance, notificationUtilsProvider.get());
  }

  /**
   * Writes the field without a provider, for callers that already hold the table.
   */
  public static void injectRecommendedMedicalTaskTable(
      HealthCarePathwayAppointmentReminderAlarmReceiver instance,
      DbRecommendedMedicalTaskTable recommendedMedicalTaskTable) {
    instance.recommendedMedicalTaskTable = recommendedMedicalTaskTable;
  }

  public static void injectNotificationUtils(
      HealthCarePathwayAppointmentReminderAlarmReceiver instance,
      NotificationUtils notificationUtils) {
    instance.notificationUtils = notificationUtils;
  }
}
