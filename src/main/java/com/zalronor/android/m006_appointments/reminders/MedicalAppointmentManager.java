/*
 * Starts every registered AppointmentTester when a user connects and keeps all the resulting
 * Subscriptions so they can be cancelled together. The constructor registers with the session
 * registry and stores that subscription first in runningSubscriptions. Each connection goes
 * through subscribe, which starts the testers only for the first user seen, since hasStarted stays
 * true afterwards. On an error, stop asks each tester to stop and unsubscribes everything.
 */
package com.zalronor.android.m006_appointments.reminders;

import com.zalronor.android.zalronor_user.UserData;
import com.zalronor.android.zalronor_user.UserSessionRegistry;
import com.zalronor.android.tools.Qlog;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import rx.Observable;
import rx.Subscription;

public class MedicalAppointmentManager {

    /**
     * Set before start runs, so a later connection never starts the testers a second time.
     */
    private Boolean hasStarted = false;

    private final Set<AppointmentTester> appointmentTesters;
    /**
     * Holds the registry subscription followed by one subscription per started tester.
     */
    private List<Subscription> runningSubscriptions;

    public MedicalAppointmentManager(UserSessionRegistry userSessionRegistry, Set<AppointmentTester> appointmentTesters) {
        this.appointmentTesters = appointmentTesters;
        this.runningSubscriptions = new ArrayList<>();
        runningSubscriptions.add(userSessionRegistry.onUserConnected(this::subscribe));
    }

    /**
     * An exception thrown while starting the testers is routed by the subscriber to the error
     * handler, which logs it and calls stop for that user.
     */
    private Subscription subscribe(UserData userData) {
        return Observable.just(userData)
                .subscribe(
                        userConnected -> {
                            if (!hasStarted) {
                                hasStarted = true;
                                start(userData);
                            }
                        },
                        e -> {
                            Qlog.e(this, "@", e);
                            this.stop(userData);
                        });
    }

    /**
     * Each tester's Subscription is appended so stop and finalize can cancel it.
     */
    private void start(UserData userData) {

        Qlog.d(this, "Starting Medical Appointment Manager !");
        for (AppointmentTester tester : appointmentTesters){
            runningSubscriptions.add(tester.start(userData));
        }
    }

    private void stop(UserData user) {

        Qlog.d(this, "Stopping Medical Appointment Manager !");
        for (AppointmentTester tester : appointmentTesters){
            tester.stop(user);
        }

        // Every entry, including the session-registry subscription, is unsubscribed before the
        // list is replaced.
        for (Subscription subscription : runningSubscriptions) {
            subscription.unsubscribe();
        }
        runningSubscriptions = new ArrayList<>();
    }


    /**
     * Unsubscribes whatever is still held, then drops the list.
     */
    @Override
    protected void finalize() throws Throwable {
        super.finalize();

        for (Subscription subscription : runningSubscriptions) {
            subscription.unsubscribe();
        }
        runningSubscriptions = null;
    }
}
