/*
 * Turns a received broadcast into a notification on the general channel that opens SplashScreen
 * when tapped, carrying over the extras bundle, category, title and request code given in the
 * incoming intent.
 */
package com.zalronor.android.notification;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.zalronor.android.common.ui.NotificationUtils;
import com.zalronor.android.splashscreen.SplashScreen;

import dagger.android.DaggerBroadcastReceiver;

import javax.inject.Inject;

public class TargetActivityAlarmReceiver extends DaggerBroadcastReceiver {

    @Inject
    NotificationUtils notificationUtils;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Must run first: it performs Dagger injection of notificationUtils, which would otherwise
        // still be null below.
        super.onReceive(context, intent);
        Intent targetIntent = new Intent(context, SplashScreen.class);
        // The bundle copied next can overwrite this key if it also contains it.
        targetIntent.putExtra("NOTIFICATION", true);
        if (intent.hasExtra("TARGET_EXTRA_BUNDLE")) {
            targetIntent.putExtras(intent.getBundleExtra("TARGET_EXTRA_BUNDLE"));
        }
        if (intent.hasExtra("TARGET_CATEGORY")) {
            targetIntent.addCategory(intent.getStringExtra("TARGET_CATEGORY"));
        }
        String title = intent.getStringExtra("ZALRONOR_NOTIFICATION_TITLE");
        int requestCode = intent.getIntExtra("ZALRONOR_NOTIFICATION_REQUEST", 0);
        // With FLAG_UPDATE_CURRENT, a PendingIntent already made with this request code and an
        // equal intent keeps its identity but takes the new extras; a missing request code
        // defaults to 0, so such alarms share that slot.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, requestCode, targetIntent,
                PendingIntent.FLAG_UPDATE_CURRENT);

        notificationUtils.addNotification(context, ZalronorNotificationChannel.GENERAL, title, requestCode, pendingIntent);
    }
}
