/*
 * Base for appointment testers that schedule reminders: it keeps the ReminderScheduler for
 * subclasses and gives stop an empty body, so subclasses implement only start.
 */
package com.zalronor.android.m006_appointments.reminders;

import com.zalronor.android.common.alert.ReminderScheduler;
import com.zalronor.android.zalronor_user.UserData;

public abstract class AppointmentReminderTester implements AppointmentTester {

    protected ReminderScheduler reminderScheduler;

    protected AppointmentReminderTester(ReminderScheduler reminderScheduler) {
        this.reminderScheduler = reminderScheduler;
    }

    @Override
    public void stop(UserData user) {
        // Do Nothing
    }
}
