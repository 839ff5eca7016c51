/*
 * Supplies TargetActivityAlarmReceiver with its NotificationUtils, either through injectMembers()
 * using the stored provider or through the static setter given a ready value.
 */
package com.zalronor.android.notification;

import com.zalronor.android.common.ui.NotificationUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TargetActivityAlarmReceiver_MembersInjector
    implements MembersInjector<TargetActivityAlarmReceiver> {
  private final Provider<NotificationUtils> notificationUtilsProvider;

  public TargetActivityAlarmReceiver_MembersInjector(
      Provider<NotificationUtils> notificationUtilsProvider) {
    this.notificationUtilsProvider = notificationUtilsProvider;
  }

  public static MembersInjector<TargetActivityAlarmReceiver> create(
      Provider<NotificationUtils> notificationUtilsProvider) {
    return new TargetActivityAlarmReceiver_MembersInjector(notificationUtilsProvider);
  }

  @Override
  public void injectMembers(TargetActivityAlarmReceiver instance) {
    // Queries the provider on each call, so each injected receiver gets whatever instance the
    // binding yields at that time.
    injectNotificationUtils(instance, notificationUtilsProvider.get());
  }

  public static void injectNotificationUtils(
      TargetActivityAlarmReceiver instance, NotificationUtils notificationUtils) {
    // Direct field write; requires the receiver's field to stay non-private and in this package.
    instance.notificationUtils = notificationUtils;
  }
}
