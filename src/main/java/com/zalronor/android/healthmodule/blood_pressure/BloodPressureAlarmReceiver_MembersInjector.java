/*
 * Dagger members injector for the alarm receiver. It holds a provider of the notification helper
 * and, on each injectMembers call, asks the provider for an instance. It then writes that instance
 * straight into the receiver's field. The static injectNotificationUtils also lets callers supply
 * the helper themselves.
 */
package com.zalronor.android.healthmodule.blood_pressure;

import com.zalronor.android.common.ui.NotificationUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BloodPressureAlarmReceiver_MembersInjector
        implements MembersInjector<BloodPressureAlarmReceiver> {
    /**
     * Read at each injection rather than at construction, so the provider decides whether
     * instances are shared.
     */
    private final Provider<NotificationUtils> notificationUtilsProvider;

    public BloodPressureAlarmReceiver_MembersInjector(
            Provider<NotificationUtils> notificationUtilsProvider) {
        this.notificationUtilsProvider = notificationUtilsProvider;
    }

    public static MembersInjector<BloodPressureAlarmReceiver> create(
            Provider<NotificationUtils> notificationUtilsProvider) {
        return new BloodPressureAlarmReceiver_MembersInjector(notificationUtilsProvider);
    }

    @Override
    public void injectMembers(BloodPressureAlarmReceiver instance) {
        injectNotificationUtils(instance, notificationUtilsProvider.get());
    }

    public static void injectNotificationUtils(
            BloodPressureAlarmReceiver instance, NotificationUtils notificationUtils) {
        // Direct field assignment works only because the receiver's field is package-private and
        // in the same package.
        instance.notificationUtils = notificationUtils;
    }
}
