/*
 * Injects the two package-visible fields of TemperatureAlarmReceiver, its symptomatic data table
 * and its notification helper, into an instance that already exists. Each provider is asked for a
 * value on every injection.
 */
package com.zalronor.android.healthmodule.temperature;

import com.zalronor.android.common.database.DbSymptomaticDataTable;
import com.zalronor.android.common.ui.NotificationUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TemperatureAlarmReceiver_MembersInjector implements MembersInjector<TemperatureAlarmReceiver> {
  private final Provider<DbSymptomaticDataTable> temperatureTableProvider;

  private final Provider<NotificationUtils> notificationUtilsProvider;

  public TemperatureAlarmReceiver_MembersInjector(
      Provider<DbSymptomaticDataTable> temperatureTableProvider,
      Provider<NotificationUtils> notificationUtilsProvider) {
    this.temperatureTableProvider = temperatureTableProvider;
    this.notificationUtilsProvider = notificationUtilsProvider;
  }

  public static MembersInjector<TemperatureAlarmReceiver> create(
      Provider<DbSymptomaticDataTable> temperatureTableProvider,
      Provider<NotificationUtils> notificationUtilsProvider) {
    return new TemperatureAlarmReceiver_MembersInjector(temperatureTableProvider, notificationUtilsProvider);
  }

  @Override
  public void injectMembers(TemperatureAlarmReceiver instance) {
    // The table is set before the notification helper. The two assignments are independent, so the
    // order has no effect on the result.
    injectTemperatureTable(instance, temperatureTableProvider.get());
    injectNotificationUtils(instance, notificationUtilsProvider.get());
  }

  /**
   * This writes the field directly, so TemperatureAlarmReceiver.temperatureTable must stay
   * non-private and stay in this package. The static form lets other injectors reuse it without
   * holding providers.
   */
  public static void injectTemperatureTable(TemperatureAlarmReceiver instance,
      DbSymptomaticDataTable temperatureTable) {
    instance.temperatureTable = temperatureTable;
  }

  public static void injectNotificationUtils(TemperatureAlarmReceiver instance,
      NotificationUtils notificationUtils) {
    instance.notificationUtils = notificationUtils;
  }
}
