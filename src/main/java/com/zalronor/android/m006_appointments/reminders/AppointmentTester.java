/*
 * Per-user appointment job: start returns a Subscription the caller keeps to cancel it.
 */
package com.zalronor.android.m006_appointments.reminders;

import com.zalronor.android.zalronor_user.UserData;

import rx.Subscription;

public interface AppointmentTester {

     Subscription start(UserData user);

     void stop(UserData user);
}
