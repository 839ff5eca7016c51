/*
 * Keeps one recurring "medical appointment soon" reminder scheduled for the user, timed from the
 * user's latest upcoming appointment. start subscribes to the shared appointment event stream. On
 * subscription it loads appointments and schedules unless UserPreferences says a reminder is
 * already scheduled, and afterwards each created or updated event reschedules.
 * loadAppointmentsAndSchedule picks the reference date. scheduleReminder computes the alarm time,
 * hands it to the inherited ReminderScheduler and records in UserPreferences that a reminder
 * exists. MedicalAppointmentReminderAlarmReceiver calls scheduleReminder again when the alarm
 * fires.
 */
package com.zalronor.android.m006_appointments.reminders;

import android.content.Context;
import android.os.Bundle;

import com.google.common.collect.Ordering;
import com.google.common.collect.Sets;
import com.zalronor.android.R;
import com.zalronor.android.common.Constants;
import com.zalronor.android.common.alert.ReminderScheduler;
import com.zalronor.android.common.calendar.UserEvent;
import com.zalronor.android.common.database.OrderBy;
import com.zalronor.android.m006_appointments.model.AppointmentFileData;
import com.zalronor.android.m006_appointments.model.database.AppointmentRepository;
import com.zalronor.android.zalronor_user.UserData;
import com.zalronor.android.zalronor_user.UserPreferences;
import com.zalronor.android.splashscreen.SplashScreen;
import com.zalronor.android.tools.Qlog;

import java.util.Set;

import javax.inject.Inject;

import kotlin.Pair;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

import rx.Observable;
import rx.Subscription;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

public class MedicalAppointmentReminderProducer extends AppointmentReminderTester {

    private Context context;
    private AppointmentRepository appointmentRepository;
    private Observable<Pair<UserEvent, AppointmentFileData>> appointmentEvents;
    /**
     * Event types that trigger rescheduling; both the filter in start and the switch in schedule
     * rely on these two.
     */
    private Set<UserEvent> selectedEventTypes = Sets.newHashSet(UserEvent.EVENT_CREATED, UserEvent.EVENT_UPDATED);

    @Inject
    public MedicalAppointmentReminderProducer(PublishSubject<Pair<UserEvent, AppointmentFileData>> appointmentEvents,
                                              ReminderScheduler reminderScheduler,
                                              AppointmentRepository appointmentRepository,
                                              Context context) {
        super(reminderScheduler);
        this.appointmentEvents = appointmentEvents;
        this.context = context;
        this.appointmentRepository = appointmentRepository;
    }

    @Override
    public Subscription start(UserData user) {
        return appointmentEvents
                .filter(e -> selectedEventTypes.contains(e.getFirst()))
                .doOnSubscribe(() -> {
                    // Runs when the subscription is made; once the preference is saved, later
                    // starts skip this initial load.
                    if (!UserPreferences.isMedicalAppointmentReminderScheduled(context)) {
                        loadAppointmentsAndSchedule(user);
                    }
                    Qlog.d(this, "Subscribed to MedicalAppointmentReminderProducer for user : " + user.getMail());
                })
                .doOnUnsubscribe(() ->
                        Qlog.d(this, "Unsubscribed to MedicalAppointmentReminderProducer for user : " + user.getMail()))
                .subscribe(event ->
                        schedule(event.getFirst(), user));
    }

    /**
     * The filter in start already admits only created and updated events, so the default branch is
     * not reached from there.
     */
    private void schedule(UserEvent userEvent, UserData user) {
        switch (userEvent) {
            case EVENT_CREATED:
            case EVENT_UPDATED:
                loadAppointmentsAndSchedule(user);
                break;
            default:
                break;
        }
    }

    /**
     * The repository query runs on the io scheduler, and scheduleReminder is called from its
     * result callback with the context stored at construction.
     */
    private void loadAppointmentsAndSchedule(UserData user) {
        // GET Appointments and sort for upcoming appointments (order by oldest last)
        appointmentRepository.loadUpcomingAppointmentFile(user.getId(), OrderBy.DESC).
                subscribeOn(Schedulers.io())
                .subscribe(upcomingAppointmentsSortedByDateDesc -> {
                    // With DESC ordering, index 0 holds the appointment date furthest ahead.
                    if (!upcomingAppointmentsSortedByDateDesc.isEmpty()) {
                        // Next reminder is counted from the latest upcoming appointment
                        scheduleReminder(upcomingAppointmentsSortedByDateDesc.get(0).getAppointmentDate().withZone(DateTimeZone.getDefault()), user.getMail(), context);
                    } else {
                        // Next reminder is counted from now if there is no upcoming appointments
                        scheduleReminder(DateTime.now(DateTimeZone.getDefault()), user.getMail(), context);
                    }
                });
    }


    /**
     * Sets the alarm to the later of fromDate's day at noon plus 51 days and tomorrow at noon,
     * both in the default zone; fromDate's time of day is dropped. Example: a fromDate of now
     * gives noon 51 days from today. A fromDate 60 days ago gives noon 9 days ago, so tomorrow
     * noon is used instead.
     */
    public void scheduleReminder(DateTime fromDate, String userEmail, Context context) {
        // Lower bound for the alarm: tomorrow at 12:00 local time, so a reminder is never set for
        // today or earlier.
        DateTime targetTimeInTimezone = DateTime.now(DateTimeZone.getDefault()).withTime(12, 0, 0, 0);
        targetTimeInTimezone = targetTimeInTimezone.plusDays(1);

        // Add 51 days to the date passed as argument
        DateTime date = fromDate.withZone(DateTimeZone.getDefault()).withTime(12, 0, 0, 0);
        DateTime notificationDate = date.plusDays(1).plusDays(50);

        // If notification's date is before tomorrow noon, we set it to tomorrow noon
        notificationDate = Ordering.natural().max(notificationDate, targetTimeInTimezone);

        // Alarm extras: request code, title, category and user email, under the same keys the
        // receiver reads back.
        Bundle notificationBundle = new Bundle();
        notificationBundle.putInt("ZALRONOR_NOTIFICATION_REQUEST", Constants.NOTIFICATION_REQUEST_APPOINTMENT_REMINDER);
        notificationBundle.putString("ZALRONOR_NOTIFICATION_TITLE", context.getString(R.string.appointment_reminder_any_medical_appointment_soon));
        notificationBundle.putString("TARGET_CATEGORY", "INTENT_CATEGORY_APPOINTMENT_REMINDER");
        notificationBundle.putString("INTENT_EXTRA_USER_EMAIL", userEmail);

        final Bundle targetBundle = new Bundle();
        targetBundle.putString("TARGET_ACTIVITY", SplashScreen.class.getCanonicalName());

        String timeString = notificationDate.toString();
        Qlog.d(MedicalAppointmentReminderProducer.class, "Scheduled MedicalAppointmentReminder at " + timeString);
        // Uses the receiver class and the same category string that was put in the bundle.
        reminderScheduler.scheduleReminder(MedicalAppointmentReminderAlarmReceiver.class,
                "INTENT_CATEGORY_APPOINTMENT_REMINDER",
                notificationBundle, notificationDate, true);

        // Saved after scheduling; start checks this flag to skip the initial load on later
        // subscriptions.
        UserPreferences.saveMedicalAppointmentReminderScheduled(context);
    }

}
