/*
 * Builds AppointmentsNavigator with its no-argument constructor; create() always hands out one
 * shared factory, while get() and newInstance() each return a new navigator.
 */
package com.zalronor.android.m006_appointments;

import dagger.internal.Factory;

public final class AppointmentsNavigator_Factory implements Factory<AppointmentsNavigator> {
    private static final AppointmentsNavigator_Factory INSTANCE = new AppointmentsNavigator_Factory();

    @Override
    public AppointmentsNavigator get() {
        return new AppointmentsNavigator();
    }

    public static AppointmentsNavigator_Factory create() {
        return INSTANCE;
    }

    public static AppointmentsNavigator newInstance() {
        return new AppointmentsNavigator();
    }
}
