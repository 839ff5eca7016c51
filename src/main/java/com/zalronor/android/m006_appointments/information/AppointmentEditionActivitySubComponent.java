/*
 * Subcomponent that injects AppointmentInformationActivity and installs
 * AppointmentEditionActivityModule, so the fragment's injector binding is available beneath the
 * activity.
 */
package com.zalronor.android.m006_appointments.information;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = AppointmentEditionActivityModule.class)
public interface AppointmentEditionActivitySubComponent extends AndroidInjector<AppointmentInformationActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AppointmentInformationActivity>{}
}
