/*
 * Turns an alarm broadcast into a notification that reminds the user to fill in an appointment
 * report. onReceive first lets the Dagger base class inject the notification helper and the two
 * database tables. It then builds an intent that opens the splash screen. When the broadcast
 * carries extras, it also loads the appointment file by uuid for the logged-in user and asks for
 * the report editor to be opened on that file. The notification and its PendingIntent use the
 * request code stored in the broadcast.
 */
package com.zalronor.android.m006_appointments.reminders;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.google.common.base.Optional;
import com.zalronor.android.R;
import com.zalronor.android.common.database.DbAppointmentFileTable;
import com.zalronor.android.common.database.DbUserTable;
import com.zalronor.android.common.ui.NotificationUtils;
import com.zalronor.android.connection.ConnectionPreferences;
import com.zalronor.android.connection.UserConnectionData;
import com.zalronor.android.m006_appointments.AppointmentModuleActivity;
import com.zalronor.android.m006_appointments.model.AppointmentFileData;
import com.zalronor.android.notification.ZalronorNotificationChannel;
import com.zalronor.android.zalronor_user.UserData;
import com.zalronor.android.splashscreen.SplashScreen;
import com.zalronor.android.tools.Qlog;

import dagger.android.DaggerBroadcastReceiver;

import javax.inject.Inject;

public class MedicalAppointmentReportReminderAlarmReceiver extends DaggerBroadcastReceiver {

    @Inject
    NotificationUtils notificationUtils;

    @Inject
    DbAppointmentFileTable appointmentReportTable;

    @Inject
    DbUserTable userTable;

    @Override
    public void onReceive(Context context, Intent intent) {
        // DaggerBroadcastReceiver injects the fields in its own onReceive, so this call must come
        // before any injected field is used.
        super.onReceive(context, intent);
        Qlog.d(this, "MedicalAppointmentReportReminder receive a notification");
        PendingIntent pIntent;

        Intent splashScreenIntent = new Intent(context, SplashScreen.class);
        // Marks the launch as coming from a notification, whether or not extras are present.
        splashScreenIntent.putExtra("NOTIFICATION", true);

        // Without extras only the bare splash screen opens. With extras, the target activity, the
        // report-edition flag and the appointment file are added, and that file may be null (see
        // getAppointmentInfo).
        if(intent.getExtras() != null) {
            AppointmentFileData appointmentFile = getAppointmentInfo(context, intent);
            splashScreenIntent.putExtra("TARGET_ACTIVITY", AppointmentModuleActivity.class.getCanonicalName());
            splashScreenIntent.putExtra("SHOULD_OPEN_REPORT_EDITION_FRAGMENT", true);
            splashScreenIntent.putExtra("INTENT_EXTRA_APPOINTMENT_FILE", appointmentFile);
        }

        // The code was put in the bundle by MedicalAppointmentReportReminderProducer; it is 0 when
        // missing.
        int requestCode = intent.getIntExtra("ZALRONOR_NOTIFICATION_REQUEST", 0);
        // FLAG_UPDATE_CURRENT keeps one PendingIntent per request code and replaces its extras, so
        // a later reminder with the same code opens the newer appointment file.
        pIntent = PendingIntent.getActivity(context, requestCode, splashScreenIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        notificationUtils.addNotification(context,
                ZalronorNotificationChannel.GENERAL,
                context.getString(R.string.appointment_report_reminder),
                requestCode,
                pIntent);
    }

    /**
     * Returns null in three cases: the uuid extra is missing, ConnectionPreferences knows no user,
     * or the user table has no matching row. Otherwise the file is looked up by uuid together with
     * the local user id.
     */
    private AppointmentFileData getAppointmentInfo(Context context, Intent intent) {
        String appointmentFileUuid = intent.getExtras().getString("INTENT_EXTRA_APPOINTMENT_UUID");
        Optional<UserConnectionData> loggedUserConnectionData = ConnectionPreferences.loadKnownUser(context);
        if(loggedUserConnectionData.isPresent() && appointmentFileUuid != null){
            UserData logUser = userTable.getUser(loggedUserConnectionData.get());
            if(logUser != null){
                return appointmentReportTable.getAppointmentFileByUuid(appointmentFileUuid, logUser.getId());
            }
        }

        return null;
    }
}
