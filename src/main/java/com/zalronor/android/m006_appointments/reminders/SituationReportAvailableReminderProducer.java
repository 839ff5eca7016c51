/*
 * Schedules an alarm at 11:00 local time on the day before each appointment whose type needs
 * preparation; the alarm later triggers SituationReportAvailableReminderAlarmReceiver. start keeps
 * the user and subscribes to the shared (event kind, appointment file) subject. It drops events
 * whose type code maps to no AppointmentType or to one that needs no preparation. For creations
 * and updates, scheduleReminder computes the time and createNotification packs the user id,
 * appointment date and type into a bundle for the reminder scheduler. In dev mode the alarm fires
 * thirty seconds after the event instead.
 */
package com.zalronor.android.m006_appointments.reminders;

import android.os.Bundle;

import com.google.common.base.Optional;
import com.zalronor.android.common.Constants;
import com.zalronor.android.common.alert.ReminderScheduler;
import com.zalronor.android.common.calendar.UserEvent;
import com.zalronor.android.m006_appointments.model.AppointmentFileData;
import com.zalronor.android.m006_appointments.model.AppointmentType;
import com.zalronor.android.zalronor_user.UserData;
import com.zalronor.android.tools.Qlog;
import com.zalronor.android.tools.Tools;

import javax.inject.Inject;

import kotlin.Pair;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

import rx.Observable;
import rx.Subscription;
import rx.subjects.PublishSubject;

public class SituationReportAvailableReminderProducer extends AppointmentReminderTester {

    private Observable<Pair<UserEvent, AppointmentFileData>> appointmentEvent;
    /**
     * start sets this field and createNotification reads it, so start must run before any event
     * arrives; a later start call replaces the user for every active subscription.
     */
    private UserData userData;

    @Inject
    protected SituationReportAvailableReminderProducer(ReminderScheduler reminderScheduler,
                                                       PublishSubject<Pair<UserEvent, AppointmentFileData>> appointmentEvent) {
        super(reminderScheduler);
        this.appointmentEvent = appointmentEvent;
    }

    @Override
    public Subscription start(UserData userData) {
        this.userData = userData;
        return appointmentEvent
                .filter(event -> {
                    // Drops appointments with an unknown type code, and those whose type reports
                    // needPreparation as false.
                    Optional<AppointmentType> appointmentType = AppointmentType.fromSnomed(event.getSecond().getAppointmentType());
                    return appointmentType.isPresent() && appointmentType.get().needPreparation();
                })
                .subscribe(this::scheduleReminder);
    }

    void scheduleReminder(Pair<UserEvent, AppointmentFileData> event) {
        // The date is moved into the device's zone before the time is set, so 11:00 is local time.
        // For example, an appointment on a Thursday at 09:30 gives Wednesday at 11:00:00.000.
        DateTime scheduledDate = event.getSecond().getAppointmentDate().withZone(DateTimeZone.getDefault()).withTime(11, 0, 0, 0).minusDays(1);

        if (Tools.isInDevMode()) {
            // Replaces the computed time so the reminder shows up quickly during development.
            scheduledDate = DateTime.now(DateTimeZone.getDefault()).plusSeconds(30);
        }
        // An update passes shouldCancelActive as true and a creation passes false; any other event
        // kind schedules nothing.
        switch (event.getFirst()) {
            case EVENT_UPDATED:
                createNotification(event.getSecond(), scheduledDate, true);
                break;
            case EVENT_CREATED:
                createNotification(event.getSecond(), scheduledDate, false);
                break;
            default:
                break;
        }
    }

    private void createNotification(AppointmentFileData appointment, DateTime scheduledDate, boolean shouldCancelActive) {
        Bundle bundle = new Bundle();
        // This is a fixed constant rather than a per-appointment value, so every reminder of this
        // kind reaches the receiver with the same request code.
        bundle.putInt("ZALRONOR_NOTIFICATION_REQUEST", Constants.NOTIFICATION_REQUEST_SITUATION_REPORT_AVAILABLE_REMINDER);
        bundle.putString("TARGET_CATEGORY", "INTENT_CATEGORY_SITUATION_REPORT_AVAILABLE_REMINDER");
        // The receiver needs this id to look up the appointment file again.
        bundle.putLong("USER_ID", userData.getId());
        // Together with the user id, the date and type are the keys the receiver matches on.
        bundle.putSerializable("INTENT_EXTRA_HEALTH_APPOINTMENT_DATE", appointment.getAppointmentDate());
        bundle.putString("INTENT_EXTRA_HEALTH_APPOINTMENT_TYPE", appointment.getAppointmentType());

        String scheduledMsg = scheduledDate.toString();
        Qlog.d(SituationReportAvailableReminderProducer.class, "Scheduled SituationReportAvailableReminderProducer at " + scheduledMsg);

        // The tag includes the appointment uuid, so alarms for different appointments carry
        // different tags even though their request codes are equal.
        reminderScheduler.scheduleReminder(SituationReportAvailableReminderAlarmReceiver.class,
                "INTENT_CATEGORY_SITUATION_REPORT_AVAILABLE_REMINDER_" + appointment.getUuid(),
                bundle,
                scheduledDate,
                shouldCancelActive);
    }
}
