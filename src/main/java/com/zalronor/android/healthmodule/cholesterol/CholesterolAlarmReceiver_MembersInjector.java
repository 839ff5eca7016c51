/*
 * Dagger members injector for CholesterolAlarmReceiver. create wraps a provider, and injectMembers
 * takes one NotificationUtils from it per call and writes it into the receiver's field.
 */
package com.zalronor.android.healthmodule.cholesterol;

import com.zalronor.android.common.ui.NotificationUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CholesterolAlarmReceiver_MembersInjector implements MembersInjector<CholesterolAlarmReceiver> {
  private final Provider<NotificationUtils> notificationUtilsProvider;

  public CholesterolAlarmReceiver_MembersInjector(Provider<NotificationUtils> notificationUtilsProvider) {
    this.notificationUtilsProvider = notificationUtilsProvider;
  }

  public static MembersInjector<CholesterolAlarmReceiver> create(
      Provider<NotificationUtils> notificationUtilsProvider) {
    return new CholesterolAlarmReceiver_MembersInjector(notificationUtilsProvider);
  }

  @Override
  public void injectMembers(CholesterolAlarmReceiver instance) {
    // Calls the provider on every injection, so whether receivers share an instance depends on the
    // provider's scope.
    injectNotificationUtils(instance, notificationUtilsProvider.get());
  }

  public static void injectNotificationUtils(CholesterolAlarmReceiver instance,
      NotificationUtils notificationUtils) {
    // Direct assignment works because the field is package-private and this class is in the same
    // package.
    instance.notificationUtils = notificationUtils;
  }
}
