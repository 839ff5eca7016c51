/*
 * Turns an alarm broadcast into a notification saying a situation report is available for an
 * upcoming appointment. After Dagger injects the notification helper and the repository, onReceive
 * reads the user id, appointment date and appointment type from the extras and asks the repository
 * for the matching appointment file. Once the file arrives on the main thread, it builds a
 * splash-screen intent that targets AppointmentModuleActivity with that file. The notification
 * text names the appointment type in lower case, or a default label when the type is unknown.
 * Lookup errors are only logged.
 */
package com.zalronor.android.m006_appointments.reminders;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.google.common.base.Optional;
import com.zalronor.android.R;
import com.zalronor.android.common.ui.NotificationUtils;
import com.zalronor.android.m006_appointments.AppointmentModuleActivity;
import com.zalronor.android.m006_appointments.model.AppointmentFileData;
import com.zalronor.android.m006_appointments.model.AppointmentType;
import com.zalronor.android.m006_appointments.model.database.AppointmentRepository;
import com.zalronor.android.notification.ZalronorNotificationChannel;
import com.zalronor.android.splashscreen.SplashScreen;
import com.zalronor.android.tools.Qlog;

import dagger.android.DaggerBroadcastReceiver;

import javax.inject.Inject;

import org.joda.time.DateTime;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class SituationReportAvailableReminderAlarmReceiver extends DaggerBroadcastReceiver {

    @Inject
    NotificationUtils notificationUtils;

    @Inject
    AppointmentRepository appointmentRepository;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Must run first, because the Dagger base class injects the fields during its onReceive.
        super.onReceive(context, intent);
        // A broadcast without extras posts nothing, since the lookup needs the user id, date and
        // type.
        if (intent.getExtras() != null) {
            // The notification is built on the main thread, whichever thread the repository emits
            // on, and one notification is posted for each emitted file.
            getAppointmentInfo(intent)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(appointmentFileData -> {
                        Intent splashScreenIntent = new Intent(context, SplashScreen.class);
                        splashScreenIntent.putExtra("NOTIFICATION", true);
                        splashScreenIntent.putExtra("TARGET_ACTIVITY", AppointmentModuleActivity.class.getCanonicalName());
                        splashScreenIntent.putExtra("INTENT_EXTRA_APPOINTMENT_FILE", appointmentFileData);
                        splashScreenIntent.putExtra("SHOULD_OPEN_SITUATION_REPORT_AVAILABLE_SCREEN", true);

                        // SituationReportAvailableReminderProducer sets this to one fixed
                        // constant, so every reminder of this kind shares one request code; it is
                        // 0 when missing.
                        int requestCode = intent.getIntExtra("ZALRONOR_NOTIFICATION_REQUEST", 0);
                        // With FLAG_UPDATE_CURRENT, a later broadcast with the same request code
                        // replaces the earlier PendingIntent's extras, so the latest reminder's
                        // appointment file is the one opened.
                        PendingIntent pIntent = PendingIntent.getActivity(context, requestCode, splashScreenIntent, PendingIntent.FLAG_UPDATE_CURRENT);

                        // fromSnomed maps the stored type code to an AppointmentType; an absent
                        // result selects R.string.appointment_type_default.
                        Optional<AppointmentType> appointmentTypeOpt = AppointmentType.fromSnomed(intent.getStringExtra("INTENT_EXTRA_HEALTH_APPOINTMENT_TYPE"));
                        String appointmentType = appointmentTypeOpt.isPresent() ?
                                context.getResources().getString(appointmentTypeOpt.get().getTitle()) : context.getResources().getString(R.string.appointment_type_default);

                        // The chosen label is lower-cased and inserted as the format argument of
                        // the reminder text.
                        notificationUtils.addNotification(context,
                                ZalronorNotificationChannel.GENERAL,
                                context.getResources().getString(R.string.appointment_situation_report_available_reminder_text, appointmentType.toLowerCase()),
                                requestCode, pIntent);
                    }, throwable -> Qlog.e(this, "Cannot retrieve appointment file identified by its type ("
                               + intent.getStringExtra("INTENT_EXTRA_HEALTH_APPOINTMENT_TYPE") + ") and date ("
                               + intent.getSerializableExtra("INTENT_EXTRA_HEALTH_APPOINTMENT_DATE") + ")", throwable));
        }
    }

    /**
     * Missing extras give a user id of 0 and a null date and type, which are passed unchanged to
     * getAppointmentFileMatching.
     */
    private Observable<AppointmentFileData> getAppointmentInfo(Intent intent) {
        final long USER_ID = intent.getLongExtra("USER_ID", 0L);
        // The producer stores the appointment date as a Serializable DateTime, so this cast
        // matches what it writes.
        final DateTime APPOINTMENT_DATE = (DateTime)intent.getSerializableExtra("INTENT_EXTRA_HEALTH_APPOINTMENT_DATE");
        final String APPOINTMENT_TYPE = intent.getStringExtra("INTENT_EXTRA_HEALTH_APPOINTMENT_TYPE");
        return appointmentRepository.getAppointmentFileMatching(USER_ID, APPOINTMENT_TYPE, APPOINTMENT_DATE);
    }
}
