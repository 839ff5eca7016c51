/*
 * Subcomponent that injects SurgeryCompletedTasksActivity and installs
 * SurgeryCompletedTasksActivityModule, so that module's fragment injector becomes a child of this
 * graph.
 */
package com.zalronor.android.m003_healthcare_pathway;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(
    modules = SurgeryCompletedTasksActivityModule.class
)
public interface SurgeryCompletedTasksActivitySubComponent extends AndroidInjector<SurgeryCompletedTasksActivity> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<SurgeryCompletedTasksActivity> {
  }
}
