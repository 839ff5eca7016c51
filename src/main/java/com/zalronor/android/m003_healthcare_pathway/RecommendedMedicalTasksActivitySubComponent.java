/*
 * Declares the Dagger subcomponent that injects RecommendedMedicalTasksActivity with
 * RecommendedMedicalTasksActivityModule, created through its nested Factory.
 */
package com.zalronor.android.m003_healthcare_pathway;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = RecommendedMedicalTasksActivityModule.class)
public interface RecommendedMedicalTasksActivitySubComponent extends AndroidInjector<RecommendedMedicalTasksActivity> {

  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<RecommendedMedicalTasksActivity> {

  }
}
