/*
 * Schedules an alarm one hour after each created or updated appointment ends; the alarm later
 * triggers MedicalAppointmentReportReminderAlarmReceiver. start subscribes to the shared subject
 * of (event kind, appointment file) pairs. scheduleReminder picks the time and decides whether an
 * active reminder is cancelled. createNotification then packs the request code and appointment
 * uuid into a bundle for the reminder scheduler, under a tag built from the uuid. Events other
 * than creation and update schedule nothing.
 */
package com.zalronor.android.m006_appointments.reminders;

import android.os.Bundle;

import com.zalronor.android.common.alert.ReminderScheduler;
import com.zalronor.android.common.calendar.UserEvent;
import com.zalronor.android.m006_appointments.model.AppointmentFileData;
import com.zalronor.android.zalronor_user.UserData;
import com.zalronor.android.tools.Qlog;

import javax.inject.Inject;

import kotlin.Pair;

import org.joda.time.DateTime;

import rx.Observable;
import rx.Subscription;
import rx.subjects.PublishSubject;

public class MedicalAppointmentReportReminderProducer extends AppointmentReminderTester {

    /**
     * Nothing is delivered until start subscribes to this observable.
     */
    private Observable<Pair<UserEvent, AppointmentFileData>> appointmentEvent;

    @Inject
    public MedicalAppointmentReportReminderProducer(PublishSubject<Pair<UserEvent,  AppointmentFileData>> appointmentEvent,
                                                    ReminderScheduler reminderScheduler) {
        super(reminderScheduler);
        this.appointmentEvent = appointmentEvent;
    }

    @Override
    public Subscription start(UserData userData) {
        Qlog.d(this, "starting reminder");
        // The returned Subscription is the only handle on this listening; unsubscribing it stops
        // scheduling for later events.
        return appointmentEvent.subscribe(this::scheduleReminder);
    }

    void scheduleReminder(Pair<UserEvent, AppointmentFileData> event) {
        Qlog.d(this, "receiving event : " + event);

        // For example, an appointment ending at 16:45 gets its reminder at 17:45, in the end
        // date's own zone.
        DateTime scheduledDate = event.getSecond().getAppointmentEndDate().plusHours(1);

        switch (event.getFirst()) {
            case EVENT_UPDATED:
                // An update passes shouldCancelActive as true and a creation passes false.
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
        // The receiver reads this value back as the PendingIntent request code and passes it to
        // addNotification.
        bundle.putInt("ZALRONOR_NOTIFICATION_REQUEST", extractNumberFromUuid(appointment.getUuid()));
        bundle.putString("TARGET_CATEGORY", "INTENT_CATEGORY_APPOINTMENT_REPORT_REMINDER");
        // The receiver uses this uuid to reload the appointment file from the database.
        bundle.putString("INTENT_EXTRA_APPOINTMENT_UUID", appointment.getUuid());

        String scheduledMsg = scheduledDate.toString();
        Qlog.d(MedicalAppointmentReportReminderProducer.class, "Scheduled MedicalAppointmentReportReminder at " + scheduledMsg);

        // Because the tag includes the uuid, alarms for different appointments carry different
        // tags.
        reminderScheduler.scheduleReminder(MedicalAppointmentReportReminderAlarmReceiver.class,
                "INTENT_CATEGORY_APPOINTMENT_REPORT_REMINDER_" + appointment.getUuid(),
                bundle,
                scheduledDate,
                shouldCancelActive);
    }

    // Notification request code taken from the first five digits of the uuid
    private Integer extractNumberFromUuid(String uuid){
        // Removes every character except digits and periods, then parses the first five characters
        // left. For example, "3f2a9b10-7c..." becomes "329107..." and gives 32910.
        return Integer.parseInt(uuid.replaceAll("[^\\d.]", "").substring(0,5));
    }
}
