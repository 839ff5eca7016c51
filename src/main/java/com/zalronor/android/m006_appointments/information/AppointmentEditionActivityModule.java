/*
 * Declares that AppointmentInformationFragment is injected through a subcomponent installed under
 * this module.
 */
package com.zalronor.android.m006_appointments.information;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

@Module
abstract public class AppointmentEditionActivityModule {
    @ContributesAndroidInjector
    abstract AppointmentInformationFragment bindAppointmentEditionFragment();
}
