/*
 * Declares, through ContributesAndroidInjector, an Android injector for each of the three
 * fragments the pager adapter creates, so each can have its members injected.
 */
package com.zalronor.android.m003_healthcare_pathway;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

@Module
public
abstract class RecommendedMedicalTasksActivityModule {
    @ContributesAndroidInjector
    abstract CompletedMedicalTasksFragment bindCompletedMedicalTasksFragment();
    @ContributesAndroidInjector
    abstract RecommendedMedicalTasksFragment bindRecommendedMedicalTasksFragment();
    @ContributesAndroidInjector
    abstract SurgeryRecommendedMedicalTasksFragment bindSurgeryRecommendedMedicalTasksFragment();
}
