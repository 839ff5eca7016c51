/*
 * Declares the two tab fragments of the appointments activity as injectable, each with its own
 * Dagger Android subcomponent.
 */
package com.zalronor.android.m006_appointments;

import dagger.android.ContributesAndroidInjector;

@dagger.Module
public abstract class AppointmentModuleActivityModule {

    @ContributesAndroidInjector
    abstract AppointmentPreparationListFragment bindAppointmentListFragment();

    @ContributesAndroidInjector
    abstract AppointmentHistoryListFragment bindAppointmentHistoryListFragment();
}
