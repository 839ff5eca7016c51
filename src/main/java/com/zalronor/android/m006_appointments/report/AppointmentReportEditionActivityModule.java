/*
 * Declares the five report section fragments as injectable, giving each its own injector so each
 * can get its dependencies through Dagger's Android injection.
 */
package com.zalronor.android.m006_appointments.report;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

@Module
public abstract class AppointmentReportEditionActivityModule {
    @ContributesAndroidInjector
    abstract NotesFragment bindDiagnosisFragment();
    @ContributesAndroidInjector
    abstract ExamResultsFragment bindExamResultsFragment();
    @ContributesAndroidInjector
    abstract PrescriptionsFragment bindPrescriptionsFragment();
    @ContributesAndroidInjector
    abstract MeasuresFragment bindMeasuresFragment();
    @ContributesAndroidInjector
    abstract AppointmentToPlanFragment bindAppointmentToPlanFragment();
}
