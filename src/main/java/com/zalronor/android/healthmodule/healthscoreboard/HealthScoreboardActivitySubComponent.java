/*
 * Declares the Dagger subcomponent that injects one HealthScoreboardActivity with the bindings of
 * HealthScoreboardActivityModule, and a Factory that builds a subcomponent for each activity
 * instance.
 */
package com.zalronor.android.healthmodule.healthscoreboard;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/** Subcomponent bound to the life cycle of activity. */
@Subcomponent(modules = HealthScoreboardActivityModule.class)
public interface HealthScoreboardActivitySubComponent extends AndroidInjector<HealthScoreboardActivity> {

  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<HealthScoreboardActivity> { }
}
