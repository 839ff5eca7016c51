/*
 * Uses @ContributesAndroidInjector to give SurgeryCompletedTasksFragment its own Dagger Android
 * injector subcomponent.
 */
package com.zalronor.android.m003_healthcare_pathway;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

@Module
public abstract class SurgeryCompletedTasksActivityModule {
  @ContributesAndroidInjector
  abstract SurgeryCompletedTasksFragment binSurgeryCompletedTasksFragment();
}
