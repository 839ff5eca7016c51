/*
 * Dagger members injector for DiabetesAlarmReceiver's package-private notificationUtils field.
 * injectMembers calls the provider's get each time it runs and passes the result to the static
 * injectNotificationUtils. Callers can also invoke injectNotificationUtils directly to assign a
 * given instance without a provider.
 */
package com.zalronor.android.healthmodule.diabetes;

import com.zalronor.android.common.ui.NotificationUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DiabetesAlarmReceiver_MembersInjector implements MembersInjector<DiabetesAlarmReceiver> {
  private final Provider<NotificationUtils> notificationUtilsProvider;

  public DiabetesAlarmReceiver_MembersInjector(Provider<NotificationUtils> notificationUtilsProvider) {
    this.notificationUtilsProvider = notificationUtilsProvider;
  }

  public static MembersInjector<DiabetesAlarmReceiver> create(Provider<NotificationUtils> notificationUtilsProvider) {
    return new DiabetesAlarmReceiver_MembersInjector(notificationUtilsProvider);
  }

  @Override
  public void injectMembers(DiabetesAlarmReceiver instance) {
    injectNotificationUtils(instance, notificationUtilsProvider.get());
  }

  public static void injectNotificationUtils(DiabetesAlarmReceiver instance,
      NotificationUtils notificationUtils) {
    instance.notificationUtils = notificationUtils;
  }
}
